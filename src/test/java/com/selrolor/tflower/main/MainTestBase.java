package com.selrolor.tflower.main;

import com.selrolor.tflower.AppTestBase;
import com.selrolor.tflower.app.main.MainActivity;
import com.selrolor.tflower.app.main.R;

import java.util.ArrayList;
import java.util.List;

/** Opens the launcher window as the app starts; reads its tab states. */
abstract class MainTestBase extends AppTestBase {

    /** Launches MainActivity and waits until the Home tab shows the first product of the server. */
    MainActivity openMain() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        final String first = server.goods().get(0).getString("GoodsTitle");
        idleUntil(() -> texts(main).contains(first));
        return main;
    }

    /** The tabs whose icon and label are both selected, by label. */
    static List<String> selectedTabs(MainActivity main) {
        int[][] tabs = {{R.id.iv_tab_home, R.id.tv_tab_home}, {R.id.iv_tab_customer, R.id.tv_tab_customer},
                {R.id.iv_tab_mime, R.id.tv_tab_mine}};
        String[] names = {"home", "customer", "mine"};
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            if (main.findViewById(tabs[i][0]).isSelected() && main.findViewById(tabs[i][1]).isSelected()) {
                out.add(names[i]);
            }
        }
        return out;
    }
}
