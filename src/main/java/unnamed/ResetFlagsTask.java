/*
 * After a successful login, finds every settings section whose name starts with the service name
 * followed by a dot, and sets LAST_ACTIVE_KEY to "0" wherever it is "1". It then runs the parent's
 * success handling, so that handling sees the cleared flags.
 */
package unnamed;

public final class ResetFlagsTask extends LoginManager {
    public ResetFlagsTask(BaseHandler session, SourceType serviceType) {
        super(session, serviceType);
    }

    protected final void onLoginSuccess() {
        final String[] sections = SettingsStore2.getInstance().getSectionNames();
        for (int i = 0; i < sections.length; i++) {
            final String sectionName = sections[i];
            if (sectionName.startsWith(new StringBuffer(String.valueOf(this.service.toString())).append(".").toString())) {
                final PrefKeys prefKeys = new PrefKeys(sectionName);
                if (prefKeys.getValue(PrefKeys.LAST_ACTIVE_KEY).equals("1")) {
                    prefKeys.setValue(PrefKeys.LAST_ACTIVE_KEY, "0");
                }
            }
        }
        super.onLoginSuccess();
    }
}
