// Kept out of the build: case 2 of CustomConversationSettingAction.invoke(), which built an older
// layout's binding (bottom_card, bt_save, toolbar, tv_cancel, tv_edit, tv_title) this layout lacks.
                // Each required child is looked up in turn, and id keeps the last one tried so the
                // error names the first missing view.
                View view = activity.getLayoutInflater().inflate(R.layout.activity_custom_conversation_setting, null, false);
                /**
                 * The checks run in a fixed order, bottom_card first and tv_title last, and each
                 * one is reached only after every earlier view was found.
                 */
                int id = R.id.bottom_card;
                FrameLayout bottomCard = ViewBindings.findChildViewById(view, id);
                /**
                 * Each null check nests the next lookup, so a missing view falls straight through
                 * to the throw below without trying the views after it.
                 */
                if (bottomCard != null) {
                    id = R.id.bt_save;
                    MaterialButton saveButton = ViewBindings.findChildViewById(view, id);
                    if (saveButton != null) {
                        id = R.id.iv_back;
                        ImageView backView = ViewBindings.findChildViewById(view, id);
                        if (backView != null) {
                            id = R.id.rv_scene_setting;
                            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = R.id.toolbar;
                                RelativeLayout toolbar = ViewBindings.findChildViewById(view, id);
                                if (toolbar != null) {
                                    id = R.id.tv_cancel;
                                    TextView cancelView = ViewBindings.findChildViewById(view, id);
                                    if (cancelView != null) {
                                        id = R.id.tv_edit;
                                        TextView editView = ViewBindings.findChildViewById(view, id);
                                        if (editView != null) {
                                            id = R.id.tv_title;
                                            TextView titleView = ViewBindings.findChildViewById(view, id);
                                            if (titleView != null) {
                                                // This is reached only when all eight lookups
                                                // succeed; the inflated root itself is cast to
                                                // ConstraintLayout, so a root of another type fails
                                                // here with a ClassCastException.
                                                return new ActivityCustomConversationSettingBinding((ConstraintLayout) view, bottomCard, saveButton, backView, recyclerView, cancelView, editView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                /**
                 * For example, if tv_cancel is absent, id still holds R.id.tv_cancel after the ifs
                 * fall through, and getResourceName turns it into its full resource name.
                 */
                String resourceName = view.getResources().getResourceName(id);
                /**
                 * A missing required view is therefore a runtime NullPointerException whose
                 * message names that view's resource.
                 */
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
