/*
 * Request whose reply is parsed by an UpsellPlanCheck; handleAction sets its fixed URL, and
 * handleInput ignores its input.
 */
package unnamed;

public final class DataPlanRequiredTask extends BaseRequest
{
	@Override
	public final void handleInput(final String s)
	{
	}

	@Override
	public final ServerResponse createConnection()
	{
		return new UpsellPlanCheck();
	}

	@Override
	public final void handleAction()
	{
		super.url = "http://selfhelp.example/myaccountservice/selfhelp/dataPlanRequired";
	}
}
