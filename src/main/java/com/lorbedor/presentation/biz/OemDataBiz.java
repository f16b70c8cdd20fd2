/*
 * Holds compile-time default base addresses for each deployment variant, grouped as a HOST
 * address, an API address and, for some variants, an UPLOAD address. The class has no methods or
 * state and only exposes these public static final String constants.
 */
package com.lorbedor.presentation.biz;

public class OemDataBiz {

    /**
     * Each variant's HOST and API constants sit together; the API form differs by variant, being a
     * separate host for some and the host plus an "/api/" path for others.
     */
    public static final String HOST_LORBEDOR_DEFAULT = "https://www.vendor-a.example";
    public static final String API_LORBEDOR_DEFAULT = "https://api.vendor-a.example";

    public static final String HOST_HAFU_DEFAULT = "https://work.client-b.example";
    public static final String API_HAFU_DEFAULT = "https://work-api.client-b.example";

    /**
     * Only the ALAB, JKXX and MEIHUA groups define an UPLOAD constant, each built from that
     * variant's host plus an upload path.
     */
    public static final String HOST_ALAB_DEFAULT = "https://client-c.example:443";
    public static final String API_ALAB_DEFAULT = "https://client-c.example:443/api/";
    public static final String UPLOAD_ALAB_DEFAULT = "https://client-c.example:443/file/vendor-a/upload";

    public static final String HOST_JKXX_DEFAULT = "https://client-d.example:443";
    public static final String API_JKXX_DEFAULT = "https://client-d.example:443/api/";
    public static final String UPLOAD_JKXX_DEFAULT = "https://client-d.example:443/file/vendor-a/upload";

    public static final String HOST_GYJM_DEFAULT = "https://client-e.example";
    public static final String API_GYJM_DEFAULT = "https://client-e.example/api/";

    public static final String HOST_MEIHUA_DEFAULT = "https://app.client-f.example:443";
    public static final String API_MEIHUA_DEFAULT = "https://app.client-f.example:443/api/";
    public static final String UPLOAD_MEIHUA_DEFAULT = "https://app.client-f.example:443/file/vendor-a/upload";

    public static final String HOST_ZHIDAO_DEFAULT = "https://www.client-g.example";
    public static final String API_ZHIDAO_DEFAULT = "https://api.client-g.example";

    public static final String HOST_IRESEARCH_DEFAULT = "https://www.client-h.example";
    public static final String API_IRESEARCH_DEFAULT = "https://api.client-h.example";
}
