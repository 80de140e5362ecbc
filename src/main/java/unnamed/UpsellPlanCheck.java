/*
 * Reads a data-plan answer from the text between the hasValidDataPlan tags, ignoring case in the
 * tags and whitespace around the value. It keeps the value and whether it equals "Y"; the upsell
 * URL is a fixed prefix plus the midlet-name setting.
 */
package unnamed;

public final class UpsellPlanCheck extends ServerResponse {

	private String upsellUrl = "http://m.portal.example/upsell?source=";
	private boolean hasValidPlan = false;
	private String planValue = "";
	
	public UpsellPlanCheck() {
		upsellUrl += AppSettings.getInstance().getValue(AppSettings.midletName);
	}

	public final void handleInput(String e) {
		int indexStart = StringUtil.indexOfIgnoreCase(e,"<hasValidDataPlan>");
		int indexEnd = StringUtil.indexOfIgnoreCase(e,"</hasValidDataPlan>");		
		// Missing tags or an empty value leave both fields unchanged; "y" also counts as valid,
		// and any other value is kept but not valid.
		if (indexStart < 0 || indexEnd < 0) {
			return;
		}
		
		String validPlan = e.substring(indexStart+"<hasValidDataPlan>".length() , indexEnd);
		validPlan = validPlan.trim();
		if (StringUtil.isEmpty(validPlan)) {
			return;
		}
		
		if (StringUtil.equalsIgnoreCaseSafe(validPlan, "Y")) {
			this.hasValidPlan = true;
		}
		
		this.planValue = validPlan;
		
	}

	public final void handleAction() {
		
	}
	
	public final String getUrl() {
		return this.upsellUrl;
	}
	
	public final boolean hasValidDataPlan() {
		return this.hasValidPlan;
	}
	
	public final String getPlanValue() {
		return this.planValue;
	}
	
}
