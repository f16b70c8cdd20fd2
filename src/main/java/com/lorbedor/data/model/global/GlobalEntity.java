package com.lorbedor.data.model.global;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.ApiClient;

/**
 * What the signed-in session holds.
 */
public class GlobalEntity {

    /**
     * The signed-in user's access token; "" when no one is signed in.
     */
    public String getToken() {
        return LorbedorApp.getInstance().getApplicationComponent().preferenceManager().get(ApiClient.KEY_ACCESS_TOKEN, "");
    }
}
