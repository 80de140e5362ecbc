/*
 * Sets up and paints a carousel bar of feed icons whose colours follow the service type currently
 * shown. The constructor reads a four-colour set for each service and the bar sizes from the
 * theme. initialize works out the item geometry from those sizes and the glow and arrow images.
 * drawTrack fills the bar and draws one frame of the slider image centred on it.
 */
package unnamed;

import impl.ScalableTable;
import impl.StyleManager;
import impl.ColorIds;
import impl.DimenIds;
import javax.microedition.lcdui.Graphics;

public final class MenuLayout extends Carousel {
   private int[] colorsGroupD;
   private int[] colorsGroupG;
   private int[] colorsGroupH;
   private int[] colorsGroupC;
   private int[] colorsGroupA;
   private int[] colorsGroupB;
   private int[] colorsGroupX;
   private int[] colorsDefault;
   private int[] colorsFallback;
   private int availableHeight;
   private int borderSize;
   private int totalWidth;
   private int contentWidth;

   public MenuLayout(ServiceIcons icons) {
      super(icons);
      ScalableTable theme = StyleManager.theme;
      // each set: gradient start, gradient end, plain fill, bottom line
      this.colorsGroupD = new int[]{theme.getColor(ColorIds.FACEBOOK_GRADIENT_START), theme.getColor(ColorIds.FACEBOOK_GRADIENT_END), theme.getColor(ColorIds.FACEBOOK_FILL), theme.getColor(ColorIds.FACEBOOK_LINE)};
      this.colorsGroupG = new int[]{theme.getColor(ColorIds.TWITTER_GRADIENT_START), theme.getColor(ColorIds.TWITTER_GRADIENT_END), theme.getColor(ColorIds.TWITTER_FILL), theme.getColor(ColorIds.TWITTER_LINE)};
      this.colorsGroupH = new int[]{theme.getColor(ColorIds.MYSPACE_GRADIENT_START), theme.getColor(ColorIds.MYSPACE_GRADIENT_END), theme.getColor(ColorIds.MYSPACE_FILL), theme.getColor(ColorIds.MYSPACE_LINE)};
      this.colorsGroupC = new int[]{theme.getColor(ColorIds.RSS_GRADIENT_START), theme.getColor(ColorIds.RSS_GRADIENT_END), theme.getColor(ColorIds.RSS_FILL), theme.getColor(ColorIds.RSS_LINE)};
      this.colorsGroupA = new int[]{theme.getColor(ColorIds.ISKOOT_GRADIENT_START), theme.getColor(ColorIds.ISKOOT_GRADIENT_END), theme.getColor(ColorIds.ISKOOT_FILL), theme.getColor(ColorIds.ISKOOT_LINE)};
      this.colorsGroupB = new int[]{theme.getColor(ColorIds.MAIL_GRADIENT_START), theme.getColor(ColorIds.MAIL_GRADIENT_END), theme.getColor(ColorIds.MAIL_FILL), theme.getColor(ColorIds.MAIL_LINE)};
      this.colorsGroupX = new int[]{theme.getColor(ColorIds.SERVICE_GRADIENT_START), theme.getColor(ColorIds.SERVICE_GRADIENT_END), theme.getColor(ColorIds.SERVICE_FILL), theme.getColor(ColorIds.SERVICE_LINE)};
      this.colorsDefault = new int[]{theme.getColor(ColorIds.DEFAULT_GRADIENT_START), theme.getColor(ColorIds.DEFAULT_GRADIENT_END), theme.getColor(ColorIds.DEFAULT_FILL), theme.getColor(ColorIds.DEFAULT_LINE)};
      // colorsFallback is the same array as colorsDefault. It is used for a service type that is
      // not listed and not connected.
      this.colorsFallback = this.colorsDefault;
      this.availableHeight = theme.getSize(DimenIds.CAROUSEL_HEIGHT);
      this.borderSize = theme.getSize(DimenIds.CAROUSEL_BORDER);
      this.contentWidth = theme.getSize(DimenIds.SLIDER_WIDTH);
   }

   protected final void initialize() {
      this.images = ServiceIcons.FEED_ICONS;
      this.highlightImages = ServiceIcons.FEED_ICONS_GRAY;
      this.itemCount = this.images.length;
      // Every icon gets a visible slot, and the centre slot is the middle one: 5 icons give slot
      // 2.
      this.visibleSlots = this.itemCount;
      this.centerSlot = this.visibleSlots / 2;
      this.newEventFlags = new boolean[this.itemCount];

      for(int i = 0; i < this.itemCount; ++i) {
         this.newEventFlags[i] = false;
      }

      this.bottomPadding = Carousel.glowImage.getHeight();
      // Example: height 40 and glow 10 give topPadding 15 and labelHeight 15; with border 2,
      // itemHeight is 15+10+15+0+2 = 42.
      this.topPadding = (this.availableHeight - this.bottomPadding) / 2;
      this.labelHeight = this.topPadding;
      this.markSpacing = 0;
      this.borderWidth = this.borderSize;
      this.itemHeight = this.topPadding + this.bottomPadding + this.labelHeight + this.markSpacing + this.borderWidth;
      this.margin = StyleManager.genericMarginH;
      // Leaves room for the wider arrow with a margin on each side: margin 4 and arrows 8 and 10
      // wide give 18.
      this.itemSpacing = this.margin + Math.max(Carousel.leftArrow.getWidth(), Carousel.rightArrow.getWidth()) + this.margin;
      this.backgroundColor = 3758492;
      this.setWidth(StyleManager.getScreenWidth());
      this.setHeight(this.itemHeight);
      this.scrollable = true;
      // The bar is hidden in touch mode.
      this.visible = !TouchController.isTouchMode();

      // totalWidth accumulates the width of every icon.
      for(int i = 0; i < this.images.length; ++i) {
         this.totalWidth += this.images[i].getWidth();
      }

   }

   protected final void drawTrack(Graphics g, int x, int y, int width, int areaHeight, int frame) {
      int gap = StyleManager.carouselItemGap;
      int barHeight = this.getHeight();
      // the slider image holds 8 frames stacked vertically
      int sliceHeight = Carousel.sliderImage.getHeight() / 8;
      int[] colors;
      // Without a current carousel item, the default set is used. Otherwise the set for the
      // service type is used, then the generic connected-service set, then the fallback.
      if(!StyleManager.hasCarouselItem()) {
         colors = this.colorsDefault;
      } else {
         SourceType current = StyleManager.getCurrentServiceType();
         colors = current == SourceType.FACEBOOK?this.colorsGroupD:(current == SourceType.TWITTER?this.colorsGroupG:(current == SourceType.MYSPACE?this.colorsGroupH:(current == SourceType.RSS?this.colorsGroupC:(current == SourceType.ISKOOT?this.colorsGroupA:(current == SourceType.MAIL?this.colorsGroupB:(SourceType.isConnected(current)?this.colorsGroupX:this.colorsFallback))))));
      }

      if(StyleManager.useGradient) {
         // The body stops borderSize pixels short of the bottom, leaving room for the line drawn
         // next in colour index 3.
         PanelRenderer.drawGradientBox(g, colors[0], colors[1], x, y, width, barHeight - this.borderSize, 0, false);
      } else {
         g.setColor(colors[2]);
         g.fillRect(x, y, width, barHeight - this.borderSize);
      }

      g.setColor(colors[3]);
      g.fillRect(x, y + barHeight - this.borderSize, width, this.borderSize);
      // Example: width 240 and contentWidth 200 put sliderX at x+20. A slider image 80 high gives
      // slices of 10, and frame 3 is read from sliceY 30.
      int sliderX = x + (width - this.contentWidth) / 2;
      int sliderY = y + (barHeight - sliceHeight) / 2;
      int sliceY = sliceHeight * frame;
      // left cap, mirrored right cap, then the tiled middle part
      g.drawRegion(Carousel.sliderImage, 0, sliceY, gap, sliceHeight, 0, sliderX, sliderY, 20);
      g.drawRegion(Carousel.sliderImage, 0, sliceY, gap, sliceHeight, 2, sliderX + this.contentWidth - gap, sliderY, 20);
      // The middle fills contentWidth minus both caps, taken from the image columns that follow
      // the cap width. Anchor 20 is Graphics.TOP | Graphics.LEFT.
      PanelRenderer.tileImageH(g, Carousel.sliderImage, sliderX + gap, sliderY, this.contentWidth - (gap << 1), gap, sliceY, Carousel.sliderImage.getWidth() - gap, sliceHeight);
   }

   /**
    * Draws nothing on top of the track.
    */
   protected final void drawForeground(Graphics g) {
   }
}
