/*
 * FeedbackForm for the given service, built with both parent flags true, whose setupViews leaves
 * footerItem null.
 */
package unnamed;

public final class CachedScreen extends FeedbackForm {

	public CachedScreen(final SourceType targetService) {
		super(targetService, true, true);
	}

	public final void setupViews() {
		footerItem = null;
	}
}
