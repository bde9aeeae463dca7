// First-commit text of CallbackDispatcher.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 8
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import callback.ActivityCallbackHandler

// from line 70
import kotlin.collections.u_2
import kotlin.jvm.internal.e0_2
import listeners.ActivityCallbackDispatcher
import loadmore.ConcatLoadMoreHelper

// from line 100
            0 -> {
                AmbiguousColumnResolver.c(
                    target as e0_2,
                    value as List<Nothing>,
                )
            }
            1 -> {
                CoroutinesRoom.Companion.a(
                    target as Callable<Any?>,
                    value as SQLiteConnection,
                )
            }
            2 -> {
                RoomConnectionManager.a(
                    target as RoomConnectionManager,
                    value as SupportSQLiteDatabase,
                )
            }
            3 -> {
                RoomRawQuery.b(
                    target as (SQLiteStatement) -> Unit,
                    value as SQLiteStatement,
                )
            }
            4 -> {
                RoomSQLiteQuery.c(
                    target as RoomSQLiteQuery,
                    value as SQLiteStatement,
                )
            }
            5 -> {
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.i(
                    target as Locale,
                    value as SupportSQLiteDatabase,
                )
            }

// from line 183
                        activity.binding.dictTabs.visibility = View.GONE
                        activity.binding.dictContent.visibility = View.GONE
                        activity.placeHolder.setFailure(activity, ActivityLazyInitializer(activity, 5))

// from line 247
                        fragment.binding.recyclerView.visibility = View.GONE
                        fragment.placeHolder.setFailure(
                            fragment.requireContext(),
                            BasicsActionDispatcher(fragment, 1),
                        )

// from line 322
                            val items = pagerAdapter.items
                            val size = items.size
                            items.clear()

// from line 451
                        activity.binding.startButton.setOnClickListener(DetailClickListener(activity, data))
                        activity.binding.actionButton.setOnClick(WebViewCallTask(activity, data, 3))
                        activity.binding.moreButton.setOnClickListener(DetailClickListener(data, activity))
                        activity.detailAdapter.submitList(data.description.descriptions)

// from line 457
                        activity.binding.contentLayout.visibility = View.GONE
                        activity.placeHolder.setFailure(
                            activity,
                            ConversationDetailActionDispatcher(activity, 1),
                        )

// from line 498
                fragment.binding.translationSwitch.setOnCheckedChangeListener(null)
                fragment.binding.translationSwitch.isChecked = settings.setting.isOpen
                fragment.binding.translationSwitch.setOnCheckedChangeListener(fragment.checkedChangeListener)

// from line 527
                        activity.placeHolder.setFailure(
                            activity,
                            FunctionalLabsActionDispatcher(activity, 2),
                        )

// from line 556
                        if (pageLoader.isFirstPage()) {
                            activity.binding.recyclerView.visibility = View.GONE
                            activity.placeHolder.setFailure(
                                activity,
                                ReadingReviewActionDispatcher(activity, 3),
                            )
