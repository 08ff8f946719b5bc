// Stand-in for the Baidu express-receipt OCR SDK (its vendor AAR is not served): the shape of a recognition result (never produced here).
package com.baidu.vis.ocrexpressreceipt;

import java.util.ArrayList;
import java.util.List;

public class ExpressReceiptResult {
    public List<Item> phoneNumbers1 = new ArrayList<>();

    public static class Item {
        public String result = "";
    }
}
