// First-commit text of LazyInitializer.java that the build no longer uses, moved here verbatim and kept out
// of the build: kind 0 inflated an older labs layout inline (iv_back, rv_functions, toolbar, tv_title,
// tv_wish, ConstraintLayout root); this version's ActivityFuncationalLabsBinding inflates its own layout.
// Line numbers are the first commit's.

// from line 3
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

// from line 45
                // Inflated with a null parent and attach=false; the binding's root is the inflated
                // view itself.
                View inflateActivity = thisObject.getLayoutInflater().inflate(R.layout.activity_funcational_labs, null, false);
                // viewId tracks the view currently being looked up, so the exception below names
                // the first one that is missing.
                int viewId = R.id.iv_back;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateActivity, viewId);
                if (imageView != null) {
                    viewId = R.id.rv_functions;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflateActivity, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.toolbar;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflateActivity, viewId);
                        if (relativeLayout != null) {
                            viewId = R.id.tv_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflateActivity, viewId);
                            if (textView != null) {
                                viewId = R.id.tv_wish;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateActivity, viewId);
                                // The toolbar and title are only checked for presence; only the
                                // back button, list and wish text go into the binding.
                                if (textView2 != null) {
                                    return new ActivityFuncationalLabsBinding((ConstraintLayout) inflateActivity, imageView, recyclerView, textView2);
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five child views is absent from the layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflateActivity.getResources().getResourceName(viewId)));
