package com.mivozo.progresscircula;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int pgc_indeterminate = 2130903532;
        public static final int pgc_progress = 2130903533;
        public static final int pgc_rimColor = 2130903534;
        public static final int pgc_rimWidth = 2130903535;
        public static final int pgc_showProgress = 2130903536;
        public static final int pgc_speed = 2130903537;
        public static final int pgc_textColor = 2130903538;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755052;
    }

    public static final class styleable {
        private styleable() {}

        public static final int ProgressCircula_pgc_indeterminate = 0;
        public static final int ProgressCircula_pgc_progress = 1;
        public static final int ProgressCircula_pgc_rimColor = 2;
        public static final int ProgressCircula_pgc_rimWidth = 3;
        public static final int ProgressCircula_pgc_showProgress = 4;
        public static final int ProgressCircula_pgc_speed = 5;
        public static final int ProgressCircula_pgc_textColor = 6;
        public static final int[] ProgressCircula = { 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903538 };
    }
}
