// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator): the mark drawn
// under the selected title of the given title row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public interface IPagerIndicator {

    void onPageSelected(LinearLayout titleContainer, int position, int duration, Interpolator interpolator);
}
