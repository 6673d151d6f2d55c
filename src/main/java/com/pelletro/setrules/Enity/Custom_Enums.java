/*
 * Defines two enums. Set_Enity pairs each settings entry's label with a drawable resource id,
 * using 0 for the two list entries that have no icon. Set_Notice names four notice kinds. The
 * setters change the shared enum constants, so a change is seen by every caller.
 */
package com.pelletro.setrules.Enity;

import com.pelletro.mylibrary.R;

public class Custom_Enums {
    public enum Set_Enity {
        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update),
        Set_Enity3("隐私政策", R.drawable.set_proli),
        Set_Enity4("服务协议", R.drawable.set_server),
        Set_Enity7("个人信息收集清单", 0),
        Set_Enity8("第三方信息共享清单", 0);

        private String t1;
        private int imgs;

        Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }

        public String getT1() {
            return t1;
        }

        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

    public enum Set_Notice {
        Feedback,
        Version,
        Pri_Poli_Agreen,
        Set
    }
}
