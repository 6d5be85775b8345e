package com.tortatix.template.app;

// the R file to identify resources
public final class R {
    private R() {}

    public static final class layout {
        public static final int activity_permission_support = 2131427371;

        private layout() {}
    }

    public static final class string {
        public static final int perm_cancel = 2131558609;
        public static final int perm_confirm = 2131558610;
        public static final int perm_retry = 2131558611;
        public static final int perm_setting = 2131558612;
        public static final int perm_warn = 2131558613;

        private string() {}
    }
}
