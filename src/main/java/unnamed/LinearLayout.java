package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Lays children out in one column when mDirection is 1, otherwise in one row. colCount and mode
 * act as the horizontal padding, depth and size as the vertical padding.
 */
public final class LinearLayout extends ViewGroup
{
	/**
	 * In a column, mMaxSize holds the summed heights and mSumSize the widest child. In a row, the
	 * roles swap.
	 */
	private int mSumSize;
	private int mMaxSize;

	private int mDirection;

	public LinearLayout()
    {
		this(null);
    }

	public LinearLayout(LayoutParams params)
    {
		if (params == null)
        {
            // A null argument falls back to UiStyle.headerBox.
            params = UiStyle.headerBox;
        }

        // Save the layout parameters and default the layout's direction
        // to the direction specified by the parameters
        applyParams(params);
	}

    private void applyParams(LayoutParams params)
    {
        this.params = params;
        skin        = params.size;
        mDirection = params.orientation;
    }

	public final void onMeasure(int wmeasureSpec, int hmeasureSpec)
    {
		if (mDirection == 1)
        {
            // A spec keeps its mode in the top two bits and its size in the low 30. For example,
            // 0x40000000 + 240 is an exact size of 240, 0x80000000 means "at most", and 0 means
            // unconstrained.
            final int wMode     = wmeasureSpec & 0xc0000000;
            final int wSize     = wmeasureSpec & 0x3fffffff;
            final int hMode     = hmeasureSpec & 0xc0000000;
            final int hSize     = hmeasureSpec & 0x3fffffff;
            int       childWSpec;
            int       heightMax = 0;
            int       maxHeight = 0;
            int       freeSlots = childCount;
            LayoutElement ent;
            Rect2     rec;
            int       hhint;
            int       extraSpace;

            // The width of the linear layout must be known ahead of time
            if (wMode != 1073741824)
            {
                throw new RuntimeException("VERTICAL LAYOUTS SHOULD BE GIVEN AN 'EXACT WIDTH'");
            }

            // Exact width for the children, without the padding of this layout
            childWSpec = 1073741824 + (wSize - params.paddingLeft - params.paddingRight);

            switch (hMode)
            {
                // Falls through, so an "at most" height is filled just like an exact one.
                case -2147483648: // Honor the fact the height cannot exceed the available height

                case 1073741824:
                    heightMax = hSize - params.paddingTop - params.paddingBottom;
                    break;

                case 0:
                    // No limit: fill children are measured unconstrained further down instead of
                    // sharing space.
                    heightMax = Integer.MAX_VALUE;
                    break;
            }

            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];
                rec = ent.getSkin();

                // Children with alignment 8 take no space. Children with y of -1 fill the
                // remainder and are measured in the next pass.
                if (ent.getAlignment() == 8)
                {
                    freeSlots--;
                    continue;
                }

                if (rec.y == -1)
                {
                    continue;
                }

                // Measure the children with a fixed height (or -2) first
                hhint = rec.y == -2 ? 0 : rec.y + 1073741824;
                ent.onMeasure(childWSpec, hhint);

                // Margins count toward the used height, so they are removed from the space left
                // for fill children.
                maxHeight += ent.getMeasuredHeight() + (rec.marginTop + rec.marginBottom);
                freeSlots--;
            }

            // If we're going to distribute any extra space, do it now.
            if (heightMax != Integer.MAX_VALUE)
            {
                extraSpace = heightMax - maxHeight;

                for (int i = 0; i < childCount; i++)
                {
                    ent  = children[i];
                    rec = ent.getSkin();

                    if (ent.getAlignment() == 8 || rec.y != -1)
                    {
                        continue;
                    }

                    // Fill only the remainder (try to evenly split the remaining
                    // space amongst all the components which may want it)
                    hhint     = extraSpace / freeSlots;
                    freeSlots -= 1;
                    extraSpace -= hhint;

                    // Margins come out of the child's share, so its outer height matches its slot.
                    ent.onMeasure(childWSpec, (1073741824 + hhint) -
                            (rec.marginTop + rec.marginBottom));
                }
            }
            else
            {
                for (int i = 0; i < childCount; i++)
                {
                    ent  = children[i];

                    // Without a height limit these children are measured unconstrained
                    if (ent.getAlignment() == 8 || ent.getSkin().y != -1)
                    {
                        continue;
                    }

                    ent.onMeasure(childWSpec, 0);
                }
            }

            mMaxSize = 0;
            // Starting at Integer.MIN_VALUE lets the first counted child set the widest width.
            mSumSize = Integer.MIN_VALUE;

            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];
                rec = ent.getSkin();

                if (ent.getAlignment() != 8)
                {
                    mMaxSize += ent.getMeasuredHeight() + (rec.marginTop + rec.marginBottom);
                    mSumSize  = Math.max(mSumSize, ent.getMeasuredWidth());
                }
            }

            // Don't forget to add the padding of this widget into the calculation
            measuredWidth  = LayoutElement.resolveSize(mSumSize + (params.paddingLeft + params.paddingRight), wmeasureSpec);
            measuredHeight = LayoutElement.resolveSize(mMaxSize + (params.paddingTop + params.paddingBottom), hmeasureSpec);
        }
		else
        {
            measureHorizontal(wmeasureSpec, hmeasureSpec);
        }
	}

    private void measureHorizontal(int wmeasureSpec, int hmeasureSpec)
    {
        final int wMode      = wmeasureSpec & 0xc0000000;
        final int wSize      = wmeasureSpec & 0x3fffffff;
        int       widthMax  = 0;
        int       sumWidth  = 0;
        int       freeSlots = childCount;
        LayoutElement ent;
        Rect2    rec;
        int       wwint;
        int       extraSpace;

        switch (wMode)
        {
            case -2147483648: // Honor the fact the width cannot exceed the available width

            case 1073741824:
                widthMax = wSize - params.paddingLeft - params.paddingRight;
                break;

            case 0:
                widthMax = Integer.MAX_VALUE;
                break;
        }

        for (int i = 0; i < childCount; i++)
        {
            ent  = children[i];
            rec = ent.getSkin();

            if (ent.getAlignment() == 8)
            {
                freeSlots--;
                continue;
            }

            if (rec.x  == -1)
            {
                continue;
            }

            // Children with x of -2 are measured unconstrained, and the rest get their fixed width
            // as an exact spec.
            wwint = rec.x == -2 ? 0 : rec.x + 1073741824;
            ent.onMeasure(wwint, 0);

            sumWidth += ent.getMeasuredWidth() + (rec.marginLeft + rec.marginRight);
            freeSlots--;
        }

        // If we're going to distribute any extra space, do it now.
        if (widthMax != Integer.MAX_VALUE)
        {
            extraSpace = widthMax - sumWidth;

            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];
                rec = ent.getSkin();

                if (ent.getAlignment() == 8 || rec.x != -1)
                {
                    continue;
                }

                // Fill only the remainder (try to evenly split the remaining
                // space amongst all the components which may want it)
                wwint     =  extraSpace / freeSlots;
                freeSlots -= 1;
                extraSpace -= wwint;

                ent.onMeasure((1073741824 + wwint) -
                        (rec.marginLeft + rec.marginRight), 0);
            }
        }
        else
        {
            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];

                // Without a width limit these children are measured unconstrained
                if (ent.getAlignment() == 8 || ent.getSkin().x != -1)
                {
                    continue;
                }

                ent.onMeasure(0, 0);
            }
        }

        mSumSize = 0;
        // Starting at 0, a row without children measures 0 high.
        mMaxSize = 0;

        for (int i = 0; i < childCount; i++)
        {
            ent  = children[i];
            rec = ent.getSkin();

            if (ent.getAlignment() != 8)
            {
                mSumSize += ent.getMeasuredWidth() + (rec.marginLeft + rec.marginRight);
                mMaxSize  = Math.max(mMaxSize, ent.getMeasuredHeight());
            }
        }

        // Don't forget to add the padding of this widget into the calculation
        measuredWidth  = LayoutElement.resolveSize(mSumSize + (params.paddingLeft + params.paddingRight), wmeasureSpec);
        measuredHeight = LayoutElement.resolveSize(mMaxSize + (params.paddingTop + params.paddingBottom), hmeasureSpec);
    }

    public final void onLayout(int x1, int y1, int x2, int y2)
    {
        int     wwsize;
        int     dwsize = right - left;
        int     dhsize = bottom - top;
        int     csize;
        int     x;
        int     y;
        int     hhsize;
        int     xx;
        int     hhhcsize;
        int     hhhxx;
        int     hhhpad;
        int     yy;
        LayoutElement ent;
        Rect2   rec;

        if (mDirection == 1)
        {
            csize  = dhsize - params.paddingTop - params.paddingBottom;
            y      = top + params.paddingTop;

            // 16 centres the column, 80 pushes it to the bottom, and any other value keeps it at
            // the top. For example, a 200 inner height with 120 content starts 40 down when
            // centred.
            switch (params.alignment & 0x70)
            {
                case 16:
                    y += (csize - mMaxSize) / 2;
                    break;

                case 80:
                    y += csize - mMaxSize;
                    break;
            }

            x = left + params.paddingLeft;

            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];
                rec = ent.getSkin();

                if (ent.getAlignment() != 8)
                {
                    hhhcsize = ent.getMeasuredHeight();

                    xx     = x + rec.marginLeft;

                    // Position the child where we keep track of it's positional
                    // values (xx represents only the left and y only the top)
                    hhhxx  = right - params.paddingRight - rec.marginRight;
                    y      += rec.marginTop;
                    ent.setBounds(xx, y, hhhxx, y + hhhcsize);
                    y     += hhhcsize + rec.marginBottom;
                }
            }
        }
        else
        {
            hhsize = dwsize - params.paddingLeft - params.paddingRight;
            x     = left + params.paddingLeft;

            // 1 centres the row, 5 pushes it to the right edge, and any other value keeps it at
            // the left.
            switch (params.alignment & 7)
            {
                case 1:
                    x += (hhsize - mSumSize) / 2;
                    break;

                case 5:
                    x += hhsize - mSumSize;
                    break;
            }

            y = top + params.paddingTop;

            for (int i = 0; i < childCount; i++)
            {
                ent  = children[i];
                rec = ent.getSkin();

                if (ent.getAlignment() != 8)
                {
                    hhhpad = ent.getMeasuredWidth();
                    // Every child in a row is stretched to the full inner height.
                    yy    = bottom - params.paddingBottom;
                    wwsize = x + rec.marginLeft;

                    // Position the child where we keep track of it's positional
                    // values (wwsize represents only the left and y only the top)
                    hhhxx  = wwsize + hhhpad;
                    ent.setBounds(wwsize, y + rec.marginTop, hhhxx, yy - rec.marginBottom);
                    x     = wwsize + (hhhpad + rec.marginRight);
                }
            }
        }
    }

	public final void onDraw(Graphics graphics)
	{
	    Point       pointHolder;
	    int[]       clip;
        int         width;
        int         height;
        LayoutElement   component;

        pointHolder = getView();
        // The clip saved here must be restored at the end, or the narrowed clip below stays active
        // for later drawing.
        clip    = LayoutElement.saveClip(graphics);
        width   = right - left;
        height  = bottom - top;

        // The background is filled only when the params hold a colour for the current state.
        if (params.hasFillColor(state))
        {
            graphics.setColor(params.getFillColor(state));
            graphics.fillRect(pointHolder.x + left, pointHolder.y + top, width, height);
        }

        // Draws the resources of the layout
		if (params.hasBackground())
        {
			params.background.render(graphics, pointHolder.x, pointHolder.y, this);
        }

        // Clip to the area inside the padding before drawing the children
        graphics.clipRect(pointHolder.x + left + params.paddingLeft, pointHolder.y + top + params.paddingTop,
                width - params.paddingLeft - params.paddingRight, height - params.paddingTop - params.paddingBottom);

		for (int i = 0; i < childCount; i ++)
		{
			component = children[i];

			// Only visible children are drawn
			if (component.getAlignment() == 0)
            {
                component.onDraw(graphics);
            }
		}

        LayoutElement.restoreClip(graphics, clip);
	}
}
