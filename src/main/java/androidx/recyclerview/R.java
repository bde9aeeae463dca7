package androidx.recyclerview;

public final class R {

    public static final class attr {
        public static int fastScrollEnabled = 2130969151;
        public static int fastScrollHorizontalThumbDrawable = 2130969152;
        public static int fastScrollHorizontalTrackDrawable = 2130969153;
        public static int fastScrollVerticalThumbDrawable = 2130969154;
        public static int fastScrollVerticalTrackDrawable = 2130969155;
        public static int layoutManager = 2130969414;
        public static int recyclerViewStyle = 2130969845;
        public static int reverseLayout = 2130969862;
        public static int spanCount = 2130969984;
        public static int stackFromEnd = 2130970070;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 2131165367;
        public static int fastscroll_margin = 2131165368;
        public static int fastscroll_minimum_range = 2131165369;
        public static int item_touch_helper_max_drag_scroll_per_frame = 2131165398;
        public static int item_touch_helper_swipe_escape_max_velocity = 2131165399;
        public static int item_touch_helper_swipe_escape_velocity = 2131165400;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 2131428075;

        private id() {
        }
    }

    public static final class styleable {
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969414, 2130969862, 2130969984, 2130970070};
        public static int RecyclerView_android_orientation;
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;

        private styleable() {
        }
    }

    private R() {
    }
}
