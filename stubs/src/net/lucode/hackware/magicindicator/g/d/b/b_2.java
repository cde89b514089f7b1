// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
// g.d.b.b_2 is the app's obfuscated name of buildins.commonnavigator.abs.IMeasurablePagerTitleView.
package net.lucode.hackware.magicindicator.g.d.b;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface b_2 extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
