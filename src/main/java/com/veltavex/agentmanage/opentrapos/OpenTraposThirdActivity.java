package com.veltavex.agentmanage.opentrapos;

import com.veltavex.agentmanage.openposjia.OpenPosjiaSecondActivity;

/**
 * Last step of opening a traditional POS (mactype 2) merchant: the same form and checks as the smart
 * POS one (OpenPosjiaSecondActivity), registered as step 3, then the success screen opens.
 */
public class OpenTraposThirdActivity extends OpenPosjiaSecondActivity {

    public OpenTraposThirdActivity() {
        super("2", "3", OpenTraposSuccessActivity.class);
    }
}
