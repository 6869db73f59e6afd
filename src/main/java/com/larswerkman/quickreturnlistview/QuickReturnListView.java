/*
 * ListView that measures every adapter item once to build a table of each item's top offset and
 * the total content height. Scroll listeners can then derive an absolute scroll position from the
 * first visible item. computeItemOffsets must run with an adapter set before getComputedScrollY is
 * called.
 */
package com.larswerkman.quickreturnlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class QuickReturnListView extends ListView
{
    private int[] itemOffsets;
    private int listHeight;
    private int itemCount;
    private boolean scrollYComputed = false;

    public QuickReturnListView( Context context )
    {
        super( context );
    }

    public QuickReturnListView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    /**
     * Inflates each item unattached and measures it with UNSPECIFIED specs, so offsets use natural
     * heights. For heights 50 and 80 this gives offsets [0, 50] and listHeight 130. It does
     * nothing when no adapter is set.
     */
    public void computeItemOffsets()
    {
        if (getAdapter() != null)
        {
            listHeight = 0;
            itemCount = getAdapter().getCount();
            if( itemOffsets == null || itemOffsets.length != itemCount )
            {
                itemOffsets = new int[itemCount];
            }
            for( int i = 0; i < itemCount; ++i )
            {
                View list_item = getAdapter().getView( i, null, this );
                list_item.measure( MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ), MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED ) );
                itemOffsets[i] = listHeight;
                listHeight += list_item.getMeasuredHeight();
                System.out.println( listHeight );
            }
            scrollYComputed = true;
        }
    }

    public boolean isScrollYComputed()
    {
        return scrollYComputed;
    }

    /**
     * Adds how far the first child has scrolled above the top to that item's offset. For first
     * position 1 and child top -20, this gives 50 - (-20) = 70. It needs computed offsets and at
     * least one child.
     */
    public int getComputedScrollY()
    {
        int pos = this.getFirstVisiblePosition();
        int i = pos;
        int offset = getChildAt( 0 ).getTop();
        if( i >= itemOffsets.length )
        {
            i = itemOffsets.length - 1;
        }
        return itemOffsets[i] - offset;
    }

    public int getListHeight()
    {
        return listHeight;
    }

    public void setScrollYIsComputed( boolean scrollYIsComputed )
    {
        this.scrollYComputed = scrollYIsComputed;
    }
}
