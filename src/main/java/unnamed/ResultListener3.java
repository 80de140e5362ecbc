/*
 * Single-method callback that receives a BaseRequest through onResult.
 */
package unnamed;

public interface ResultListener3
{

    public abstract void onResult(BaseRequest basereq);
}
