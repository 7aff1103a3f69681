// Stand-in for MagicIndicator's API, written from this app's calls: the abstract CommonNavigatorAdapter the
// app subclasses with getCount(), getTitleView(Context, int) and getIndicator(Context); CommonNavigator
// builds its titles and indicator from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
