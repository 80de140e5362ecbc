/*
 * Compose screen for replies, retweets, comments and new posts. connect picks the header title,
 * context line, target and initial content from mode, builds primaryMenu, then calls buildItems
 * and shows primaryMenu above the item list. buildItems builds one of two shapes. Services other
 * than FACEBOOK and MYSPACE get a context row with a remaining-character counter, and those two
 * get form rows that vary with mode. In both shapes tweetField and inputForm hold content, limited
 * to 140 characters on TWITTER and 500 elsewhere.
 */
package unnamed;

import impl.LocalizedStrings;
import impl.StyleManager;
import java.util.Vector;

public final class TweetComposeScreen extends ComposeScreen {

    public TweetComposeScreen(Object obj, int i, SourceType gscontext) {
        super(obj, i, gscontext);
    }

    protected final void connect() {
        // s, from isLoadingStateActive, follows "@" in modes 2 and 3, and in modes 4 and 5 it is
        // the target shown off FACEBOOK.
        String s = isLoadingStateActive();
        String s1 = "";
        String s2 = "";
        String s3 = "";
        int j = 0;

        // A mode with no case here, such as 0, leaves the title, context and target empty, j at 0,
        // and primaryCommand and content unchanged.
        switch (mode) {
            case 2: // '\002'
                s1 = new StringBuffer("@").append(LocalizedStrings.getString(415)).toString();
                s2 = new StringBuffer(" ").append(LocalizedStrings.getString(406)).toString();
                s3 = s;
                // Example: target "x" gives the starting content "@x ".
                content = (new StringBuffer("@")).append(s).append(" ").toString();
                primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
                break;

            case 3: // '\003'
                s1 = LocalizedStrings.getString(413);
                s2 = " Retweet ";
                s3 = s;
                String s4;
                s4 = (new StringBuffer("RT @")).append(s).append(" ").append(owner.getText()).toString();
                // Example: a 150-character retweet string is cut to its first 140 characters; a
                // shorter one is kept whole.
                content = s4.substring(0, Math.min(140, s4.length()));
                primaryCommand = new ActionCommand2(LocalizedStrings.getString(413), "SEND");
                break;

            case 5: // '\005'
                Vector vector = owner.getComments();
                // j counts the recipients and stays 0 when there are none. buildItems then
                // leaves optionItem out.
                if (vector != null && (j = vector != null ? vector.size() : 0) > 0) {
                    optionItem = new SingleSelectList(UiTheme.iconPanelM);
                    optionItem.setVisible(true);
                    optionItem.setSelectionListener(this);
                    Object obj = null;
                    String s6;
                    // Example: j = 1 picks string 644 on FACEBOOK and 645 elsewhere; j = 3 picks
                    // 646 or 587. The label then reads "3 " followed by that string.
                    if (currentService == SourceType.FACEBOOK) {
                        s6 = LocalizedStrings.getString(j <= 1 ? 644 : 646);
                    } else {
                        s6 = LocalizedStrings.getString(j <= 1 ? 645 : 587);
                    }
                    String s5;
                    s5 = (new StringBuffer(String.valueOf(new Integer(j).toString()))).append(" ").append(s6).toString();
                    optionItem.setItems(
                            new ViewItem[] {
                            new TextItem(currentService != SourceType.FACEBOOK ? (new StringBuffer(String.valueOf(LocalizedStrings.getString(611)))).append(" ").toString() : ""),
                            new LinkItem(s5, s5,  UiStyle.checkboxStyle)});
                }

            // Mode 5 has no break and falls through to here, so it shares mode 4's command and
            // context line and gets string 584 as its title.
            case 4: // '\004'
                s1 = mode == 4 ? LocalizedStrings.getString(583) : LocalizedStrings.getString(584);
                s2 = (new StringBuffer(String.valueOf(currentService != SourceType.FACEBOOK ? (new StringBuffer(String.valueOf(LocalizedStrings.getString(321)))).append(" ").toString() : ""))).append(owner.getText()).toString();
                // The target is left out on FACEBOOK.
                s3 = currentService != SourceType.FACEBOOK ? s : "";
                primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
                break;

            case 1: // '\001'
                s1 = LocalizedStrings.getString(612);
                s2 = LocalizedStrings.getStringWithArg(590, "");
                primaryCommand = new ActionCommand2(LocalizedStrings.getString(270), "SEND");
                break;

        }
        // primaryMenu is built from the theme, the service and the title s1.
        primaryMenu = Layouts.create(StyleManager.themeName, currentService, s1);
        // Arguments shift by one name: inside buildItems, s is the title, s1 the context line, s2
        // the target, s3 this method's raw s and i the recipient count.
        buildItems(s1, s2, s3, s, j);
        setContainer(new ChoiceItem(null, backCommand));
        getPageView().setChildren(new Widget[] {
            primaryMenu, layout
        });
    }

    /**
     * The first branch tests the service, not the mode, so modes 0 and 1 get their form rows only
     * on FACEBOOK or MYSPACE.
     */
    protected final void buildItems(String s, String s1, String s2, String s3, int i) {
        SingleSelectList aelement1 = null;
        String obj = null;
        CompositeItem companel = null;
        CompositeItem companel1 = null;
        // obj1, used by secondaryForm, switches to the Alt set only when the screen height exceeds
        // 240, while obj2 below switches at 240 or more.
        Object[] obj1 = StyleManager.getScreenHeight() > 240 ? MainLayout.progressItemsAlt : MainLayout.progressItems;
        SingleSelectList element;

        if (currentService != SourceType.FACEBOOK && currentService != SourceType.MYSPACE) {
            element = new SingleSelectList(UiTheme.iconPanelS);
            element.setItems(
                    new ViewItem[] {
                    new TextItem(s1 != null ? s1 : "", UiTheme.outlineFrame),
                    new TextItem(s2 != null ? (new StringBuffer(" ")).append(s2).toString() : "", UiTheme.blankFrame)
                }
        );
            countItem = new SingleSelectList(UiTheme.iconPanelT);
            countItem.setItems(new ViewItem[] {
                        new TextItem(new Integer(content.length() > 140 ? 0 : 140 - content.length()).toString())
                    });
            companel1 = new CompositeItem(UiTheme.dividerParams);
            companel1.addChild(element);
            companel1.addChild(countItem);
        } else if (mode == 0) {
            element = new SingleSelectList(MainLayout.progressCell);
            element.setItems(
                    new ViewItem[] {
                        new TextItem((new StringBuffer(String.valueOf(s1 != null ? s1 : ""))).append(" ").toString(), UiTheme.outlineFrame)
                    });
            // Shows the target on its own line, then a link labelled with string 613; selections
            // are reported to this screen.
            replyItem = new SingleSelectList(MainLayout.progressLabel);
            replyItem.setVisible(true);
            replyItem.setSelectionListener(this);
            String s4 = LocalizedStrings.getString(613);
            replyItem.setItems(
                    new ViewItem[] {
                        new TextItem((new StringBuffer(String.valueOf(s3 != null ? s3 : ""))).append("\n").toString(), UiTheme.blankFrame), new LinkItem(s4, s4, UiStyle.checkboxStyle)
                    });
            companel = new CompositeItem(MainLayout.inputRowI);
            companel.addChild(element);
            companel.addChild(replyItem);
            replyField = new TextInputScreen(6, 500, ((ProfileRef)MainLayout.progressItemsAlt[1]).position, "", this, s, text);
            secondaryForm = new MaskableTextItem(obj1, LocalizedStrings.getString(382), replyField);
            secondaryForm.setItems(new ViewItem[] {
                        new TextItem(text)
                    });
            obj = LocalizedStrings.getString(383);
        } else if (mode == 1) {
            element = new SingleSelectList(MainLayout.progressCell);
            element.setItems(
                    new ViewItem[] {
                        new TextItem((new StringBuffer(String.valueOf(s1 != null ? s1 : ""))).append(" ").toString(), UiTheme.outlineFrame)
                    });
            replyItem = new SingleSelectList(MainLayout.progressLabel);
            replyItem.setItems(
                    new ViewItem[] {
                        new TextItem(s3 != null ? s3 : "", UiTheme.blankFrame)
                    });
            companel = new CompositeItem(MainLayout.inputRowI);
            companel.addChild(element);
            companel.addChild(replyItem);
            replyField = new TextInputScreen(6, 500, ((ProfileRef)MainLayout.progressItemsAlt[1]).position, "", this, s, text);
            secondaryForm = new MaskableTextItem(obj1, LocalizedStrings.getString(382), replyField);
            secondaryForm.setItems(new ViewItem[] {
                        new TextItem(text)
                    });
            obj = LocalizedStrings.getString(383);
        } else {
            // Other modes on FACEBOOK or MYSPACE get only the title row; MYSPACE adds the target
            // in aelement1.
            element = new SingleSelectList(UiTheme.iconPanelS);
            element.setItems(
                    new ViewItem[] {
                        new TextItem((new StringBuffer(String.valueOf(s1 != null ? s1 : ""))).toString(), UiTheme.outlineFrame)
                    });
            if (currentService == SourceType.MYSPACE) {
                aelement1 = new SingleSelectList(UiTheme.mainPanel);
                aelement1.setItems(new ViewItem[] {
                            new TextItem(s2 != null ? s2 : "", UiTheme.blankFrame)
                        });
            }
        }
        int j = currentService != SourceType.TWITTER ? 500 : 140;
        Object[] obj2 = StyleManager.getScreenHeight() >= 240 ? MainLayout.progressItemsAltC : MainLayout.progressItemsAltB;
        tweetField = new TextInputScreen(6, j, ((ProfileRef)obj2[1]).position, "", this, s, content);
        inputForm = new MaskableTextItem(obj2, obj, tweetField);
        inputForm.setItems(new ViewItem[] {
                    new TextItem(content)
                });
        // On screens 240 or taller, inputForm is hidden.
        if (StyleManager.getScreenHeight() >= 240) {
            inputForm.setHidden(true);
        }
        layout = new PageList(Layouts.create(StyleManager.themeName, 1));
        layout.setPadding(0, StyleManager.genericMarginV, 0, StyleManager.genericMarginV);
        layout.setScrollStep(StyleManager.fontText.getHeight());
        layout.setWrapAround(false);
        // In each list below, the second argument to setItemsSelecting is the index of inputForm,
        // except in mode 1, where it points at secondaryForm.
        if (currentService != SourceType.FACEBOOK && currentService != SourceType.MYSPACE) {
            layout.setItemsSelecting(new Widget[] {
                        companel1, inputForm
                    }, 1);
        } else if (mode == 1) {
            // An empty row with inputRowJ params sits between the mode-1 header row and
            // secondaryForm.
            CompositeItem companel2 = new CompositeItem(MainLayout.inputRowJ);
            layout.setItemsSelecting(new Widget[] {
                        companel, companel2, secondaryForm, inputForm
                    }, 2);
        } else if (i > 0) {
            if (aelement1 != null) {
                layout.setItemsSelecting(new Widget[] {
                            element, aelement1, optionItem, inputForm
                        }, 3);
            } else {
                layout.setItemsSelecting(new Widget[] {
                            element, optionItem, inputForm
                        }, 2);
            }
        } else if (aelement1 != null) {
            layout.setItemsSelecting(new Widget[] {
                        element, aelement1, inputForm
                    }, 2);
        } else {
            layout.setItemsSelecting(new Widget[] {
                        element, inputForm
                    }, 1);
        }
    }
}
