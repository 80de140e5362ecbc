/*
 * Keeps the text shown for a credit balance. handleBalance takes the balance string from a
 * user-info response, ignores it when it is null or empty, and otherwise stores the formatted text
 * that getCreditDisplay returns.
 */
package unnamed;

public final class CreditDisplay extends Handler {
   private String creditDisplay = "";

   public final void handleBalance(UserInfoResponse message) {
       String balance;
       if ((balance = message.getPstnBalance()) == null || balance.length() < 1) {
            return;
       } else {
           creditDisplay = formatBalance(balance);
           return;
       }
   }

   // The last balance received, as formatBalance gives it; empty until one arrives
   public final String getCreditDisplay() {
      return creditDisplay;
   }

   // Formats a balance given in cents as units and two-digit cents
   private static String formatBalance(String balance) {
      int number = 0;

      Integer dollars;
      try {
         // If parsing fails, the error is logged and number stays 0, so the display becomes
         // "0.00".
         number = Integer.parseInt(balance);
      } catch (NumberFormatException e) {
         Log.error("Credit.getCreditDisplay", (Throwable)null, "NumberFormatException for &pstnbalance=" + balance);
      }

      String sign = number < 0 ? "-" : "";
      // The value is widened to long before Math.abs because abs of Integer.MIN_VALUE overflows as
      // an int.
      long magnitude = Math.abs((long) number);
      dollars = new Integer((int) (magnitude / 100));
      Integer cents = new Integer((int) (magnitude % 100));
      // Cents below 10 get a leading zero. For example, "-1205" gives sign "-", magnitude 1205,
      // units 12 and cents 5, so "-12.05"; "1234" gives "12.34".
      if (cents.intValue() < 10) {
         return sign + dollars.toString() + ".0" + cents.toString();
      } else {
         return sign + dollars.toString() + "." + cents.toString();
      }
   }
}
