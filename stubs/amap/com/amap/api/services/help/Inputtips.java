// Stand-in for com.amap.api.services.help.Inputtips (AMap search SDK 9.7.1): only its listener interface, which the
// map screens implement; no screen creates an Inputtips search.
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
