package unnamed;

import java.util.Vector;

public final class LinkSpan {
	   private int offset = 0;
	   private int length = 0;
	   private int index = 0;
	   private int count = 0;
	   private String data = "";
	   private LinkSpan(int offset, int length, String data) {
	      this.offset = offset;
	      this.length = length;
	      this.data = data;
	   }

	   public final String toString() {
	      return "Offset = " + (new Integer(this.offset)).toString() + "\n" + "Length = " + (new Integer(this.length)).toString() + "\n" + "Data   = " + this.data;
	   }

	   public static ViewItem[] extractLinks(String text) {
	      boolean enabled = AppUtil.isTwitterLinksEnabled();
	      LinkSpan[] spans;
	      if(text != null && text.length() != 0 && enabled) {
	         int textLength = text.length();
	         Vector found = new Vector();
	         // The fourth slot is always -1, so it only adds to misses. The scan stops once all
	         // four slots miss.
	         int[] starts = new int[]{-1, -1, -1, -1};
	         int end;

	         // each link runs from its prefix up to the next space or line break
	         for(int from = 0; from <= textLength; from = end) {
	            starts[0] = text.indexOf("http://", from);
	            starts[1] = text.indexOf("https://", from);
	            starts[2] = text.indexOf("www.", from);
	            starts[3] = -1;
	            int first = textLength;
	            int misses = 0;

	            for(int i = 0; i < starts.length; ++i) {
	               if(starts[i] == -1) {
	                  ++misses;
	               } else if(starts[i] < first) {
	                  first = starts[i];
	               }
	            }

	            if(misses == starts.length) {
	               break;
	            }

	            int start = first;
	            int space = text.indexOf(" ", start);
	            int newline = text.indexOf("\n", start);
	            if(space == -1 && newline > -1) {
	               end = newline;
	            } else if(space > -1 && newline == -1) {
	               end = space;
	            } else {
	               // Reached when both are found, taking the nearer one, or when neither is found;
	               // then min is -1, which the check below turns into the text's end.
	               end = Math.min(space, newline);
	            }

	            if(end < 0) {
	               end = textLength;
	            }

	            int spanLength = end - start;
	            String link = text.substring(start, end);
	            found.addElement(new LinkSpan(start, spanLength, link));
	         }

	         spans = new LinkSpan[found.size()];

	         for(int i = 0; i < found.size(); ++i) {
	            spans[i] = (LinkSpan)found.elementAt(i);
	         }
	      } else {
	         spans = null;
	      }

	      Vector items = new Vector();
	      if(spans != null) {
	         int position = 0;
	         int next = 0;

	         while(position < text.length()) {
	            LinkSpan span = next <= spans.length - 1?spans[next]:null;
	            if(span != null && span.offset <= position) {
	               String link = text.substring(span.offset, span.offset + span.length);
	               items.addElement(new LinkItem(link, link, UiStyle.checkboxStyle));
	               position += span.length;
	               if(next + 1 < spans.length) {
	                  ++next;
	                  continue;
	               }

	               String rest = text.substring(position);
	               items.addElement(new TextItem(rest));
	               break;
	            }

	            String plain;
	            if(span != null) {
	               plain = text.substring(position, span.offset);
	            } else {
	               plain = text.substring(position);
	            }

	            items.addElement(new TextItem(plain));
	            position += plain.length();
	         }

	         ViewItem[] runs = new ViewItem[items.size()];

	         for(int i = 0; i < items.size(); ++i) {
	            runs[i] = (ViewItem)items.elementAt(i);
	         }

	         return runs;
	      } else {
	         return null;
	      }
	   }
	}
