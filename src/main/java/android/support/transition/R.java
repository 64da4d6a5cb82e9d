package android.support.transition;

public final class R {
    public static final class id {
        public static final int action_container = 2131296274;
        public static final int action_divider = 2131296276;
        public static final int action_image = 2131296277;
        public static final int action_text = 2131296283;
        public static final int actions = 2131296284;
        public static final int async = 2131296293;
        public static final int blocking = 2131296297;
        public static final int chronometer = 2131296311;
        public static final int forever = 2131296343;
        public static final int ghost_view = 2131296344;
        public static final int icon = 2131296348;
        public static final int icon_group = 2131296349;
        public static final int info = 2131296352;
        public static final int italic = 2131296354;
        public static final int line1 = 2131296358;
        public static final int line3 = 2131296359;
        public static final int normal = 2131296376;
        public static final int notification_background = 2131296377;
        public static final int notification_main_column = 2131296378;
        public static final int notification_main_column_container = 2131296379;
        public static final int parent_matrix = 2131296384;
        public static final int right_icon = 2131296395;
        public static final int right_side = 2131296396;
        public static final int save_image_matrix = 2131296397;
        public static final int save_non_transition_alpha = 2131296398;
        public static final int save_scale_type = 2131296399;
        public static final int tag_transition_group = 2131296459;
        public static final int text = 2131296460;
        public static final int text2 = 2131296461;
        public static final int time = 2131296467;
        public static final int title = 2131296468;
        public static final int transition_current_scene = 2131296474;
        public static final int transition_layout_save = 2131296475;
        public static final int transition_position = 2131296476;
        public static final int transition_scene_layoutid_cache = 2131296477;
        public static final int transition_transform = 2131296478;
    }
}
