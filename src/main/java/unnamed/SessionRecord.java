package unnamed;

/**
 * The constructor sets every field. Active starts true. markRead is one-way, since nothing here
 * sets it back.
 */
public final class SessionRecord implements ItemSelectionListener
{
	private String id = "";
	private long timestamp = -1;
	private String text = "";
	private CachedImageSource details = null;
	private boolean active = true;

	/**************** CONSTRUCTORS *******************/
    /*************************************************
     * Constructor that does the main work
     *************************************************/
    public SessionRecord(String _id,long _time,String _text,String _url,String _imageName,String _imageCaption)
    {
    	id = _id;
    	timestamp = _time;
    	text = _text;
    	// Image details are built from the url, image name and caption passed in.
    	details = new CachedImageSource(_url,_imageName,_imageCaption);
    	active = true;
    }
    
	/************************ METHODS *********************/
	//********** getId **********
	public final String getId()
	{
		return id;
	}

	//********** getTimestamp **********
	public final long getTimestamp()
	{
		return timestamp;
	}

	//********** getText **********
	public final String getText()
	{
		return text;
	}

	//********** getDetails **********
	public final CachedImageSource getDetails()
	{
		return details;
	}
	
	//********** isActive **********
	public final boolean isActive()
	{
		return active;
	}
	
	//********** markRead **********
	public final void markRead()
	{
		active = false;
	}	
}
