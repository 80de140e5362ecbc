/*
 * A fixed set of news categories. Because the constructor is private, the six public constants are
 * the only named values, and toString returns each one's label.
 */
package unnamed;

public final class NewsCategory  {
    
    public final static NewsCategory NEWS = new NewsCategory("News");
    public final static NewsCategory SPORTS = new NewsCategory("Sports");
    public final static NewsCategory TECHNOLOGY = new NewsCategory("Technology");
    public final static NewsCategory POLITICS = new NewsCategory("Politics");
    public final static NewsCategory FINANCE = new NewsCategory("Finance");
    public final static NewsCategory ENTERTAINMENT = new NewsCategory("Entertainment");
    private String label;
    
    private NewsCategory(String label) {this.label = label;}

    static {
        new NewsCategory("unkown");
    }
    
    public final String  toString() {
        return label;
    }
    
}
