/*
 * Common view of adapters that expose a filled LinearLayout and its height.
 */
package com.garberia.enjoyhealth.record.multisclalerecord.myview;

import android.widget.LinearLayout;

public interface ListContainer
{

    int getContainerHeight();

    LinearLayout getContainer();

}
