/*
 * Percent-encodes strings as UTF-8 bytes and decodes them back. Letters, digits and the marks '-',
 * '_', '.' and '~' pass through unchanged; every other byte becomes '%' plus two upper-case hex
 * digits.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class UrlCodec
{

    /**
     * Indexed by unsigned byte value 0 to 255; true marks a byte that encode and decode keep
     * literally.
     */
    private static boolean safeChars[];

    static
    {
        safeChars = new boolean[256];
        int i = 65;
        do
        {
            if(i > 90)
                break;
            safeChars[i] = true;
        } while(++i < 256);
        i = 97;
        do
        {
            if(i > 122)
                break;
            safeChars[i] = true;
        } while(++i < 256);
        for(i = 48; i <= 57; i++)
            safeChars[i] = true;

        safeChars[45] = true;
        safeChars[95] = true;
        safeChars[46] = true;
        safeChars[126] = true;
    }

    public UrlCodec()
    {
    }

    public static String encode(String input)
    {
        if(input == null || input.length() == 0)
            return "";
        StringBuffer sb = new StringBuffer();
        byte converted[];
        try
        {
            // If UTF-8 is unavailable the platform default encoding is used instead.
            converted = input.getBytes("UTF-8");
        }
        catch(UnsupportedEncodingException ex)
        {
            converted = input.getBytes();
        }
        for(int i = 0; i < converted.length; i++)
        {
            // Java bytes are signed, so the mask maps them into 0..255: byte -61 becomes 195 and
            // is written as %C3.
            int a = 255 & converted[i];
            if(safeChars[a])
            {
                sb.append((char)a);
                continue;
            }
            String hex = Integer.toHexString(a).toUpperCase();
            // Values under 16 give one hex digit, so a zero is prepended: 10 becomes %0A.
            if(hex.length() < 2)
                hex = "0" + hex;
            sb.append("%").append(hex);
        }

        return sb.toString();
    }

    public static String decode(String input)
    {
        // Each input char yields at most one byte, so the input length bounds the output.
        byte byteInput[] = new byte[input.length()];
        int pos = 0;
        int inputPos = 0;
        do
        {
            if(pos >= input.length())
                break;
            char ch;
            // The range check keeps chars above 255 from indexing past safeChars.
            if((ch = input.charAt(pos)) < '\u0100' && safeChars[ch])
            {
                byteInput[inputPos++] = (byte)ch;
                pos++;
            } else
            if(ch == '%' && pos + 2 < input.length())
            {
                try
                {
                    // The two chars after '%' are read in base 16; a pair that is not hex throws
                    // IllegalArgumentException.
                    String inputString = input.substring(pos + 1, pos + 3);
                    byteInput[inputPos++] = (byte)Integer.parseInt(inputString, 16);
                    pos += 2;
                    pos++;
                }
                catch(NumberFormatException e)
                {
                    throw new IllegalArgumentException();
                }
            } else
            if(ch == '\'' || ch == '(' || ch == ')' || ch == '!' || ch == '*')
            {
                // These five characters are accepted literally even though encode escapes them.
                byteInput[inputPos++] = (byte)ch;
                pos++;
            } else
            {
                // Any other character, such as a space, '+' or a '%' without two following chars,
                // returns the input unchanged.
                return input;
            }
        } while(true);
        String retVal;
        try
        {
            retVal = new String(byteInput, 0, inputPos, "UTF-8");
        }
        catch(UnsupportedEncodingException ex)
        {
            retVal = new String(byteInput, 0, inputPos);
        }
        return retVal;
    }
}
