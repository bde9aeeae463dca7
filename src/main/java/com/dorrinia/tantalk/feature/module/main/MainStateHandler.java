/*
 * Reacts to values handed to it for MainActivity, with the mode fixed at construction deciding how
 * each value is read. Mode 0 takes a banner notification, feeds its markdown info to a parser line
 * by line, renders the document into a spannable for the banner text, wires the close button and
 * then clears the stored notification. Mode 1 shows an update dialog, and any other mode adds or
 * removes a badge on the mine tab. Each call returns Unit.INSTANCE.
 */
package com.dorrinia.tantalk.feature.module.main;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.badge.BadgeDrawable;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.feature.module.main.mine.personal.MarkdownParts;
import com.dorrinia.tantalk.model.FetchSystemConfigResponse;
import com.dorrinia.tantalk.model.TextColor;

import e9.Function1;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import q8.Unit;

public final class MainStateHandler implements Function1 {
    /**
     * Fixes the expected value type: BannerNotificationInfo for 0, String for 1, and Boolean
     * otherwise; a wrong type throws ClassCastException.
     */
    public final int mode;
    public final MainActivity activity;


    public MainStateHandler(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object value) {
        switch (mode) {
            case 0: {
                FetchSystemConfigResponse.BannerNotificationInfo notice = (FetchSystemConfigResponse.BannerNotificationInfo) value;
                // A null notice skips all banner work and reaches the break; this branch itself
                // sets the value back to null at its end.
                if (notice != null) {
                    // Only the visibility follows isShow; the text is still rendered and the close
                    // button wired when the banner is hidden.
                    activity.getBinding().content.bannerLayout.setVisibility(notice.isShow() ? View.VISIBLE : View.GONE);
                    s7.c_2 markdownRenderer = (s7.c_2) activity.tabSelector.getValue();
                    TextView bannerText = activity.getBinding().content.bannerText;
                    String info = notice.getInfo();
                    List plugins = markdownRenderer.c;

                    // getClass only forces a null check, so a null plugin throws
                    // NullPointerException before any parsing.
                    for (s7.a_2 plugin : (List<s7.a_2>) plugins) {
                        plugin.getClass();
                    }

                    MarkdownParts parserParts = markdownRenderer.a;
                    if (info == null) {
                        throw new NullPointerException("input must not be null");
                    }

                    Object parserDefaults = qa.h.p;
                    ArrayList blockFactories = (ArrayList) parserParts.first;
                    ArrayList delimiterProcessors = (ArrayList) parserParts.second;
                    t3.c_2 inlineParserFactory = (t3.c_2) parserParts.third;
                    qa.h documentParser = new qa.h(blockFactories, inlineParserFactory, delimiterProcessors);
                    int lineStart = 0;

                    // Feed the text to the parser line by line, treating "\r\n" as one break.
                    while (true) {
                        int length = info.length();
                        int lineEnd = lineStart;

                        // Scans for the next '\n' or '\r'; when none is left, lineEnd becomes -1
                        // to mark the last line.
                        while (true) {
                            if (lineEnd >= length) {
                                lineEnd = -1;
                                break;
                            }

                            char ch = info.charAt(lineEnd);
                            if (ch == '\n' || ch == '\r') {
                                break;
                            }

                            ++lineEnd;
                        }

                        if (lineEnd == -1) {
                            // The tail is fed only when it is non-empty: for "a\n", lineStart ends
                            // at 2, equal to the length, so no empty last line is fed, and for ""
                            // nothing is fed at all.
                            if (info.length() > 0 && (lineStart == 0 || lineStart < info.length())) {
                                documentParser.i(info.substring(lineStart));
                            }

                            documentParser.f(documentParser.n);
                            LinkedHashMap definitions = documentParser.m;
                            ArrayList blocks = documentParser.k;
                            // The m map and k list form one inline context, and the parser built
                            // from it reaches every entry of o only after all lines have been fed.
                            p0.a_2 inlineContext = new p0.a_2(blocks, definitions, 19);
                            documentParser.j.getClass();
                            qa.m_2 inlineParser = new qa.m_2(inlineContext);
                            Iterator blockParsers = documentParser.o.iterator();

                            while (blockParsers.hasNext()) {
                                ((va.a_2) blockParsers.next()).f(inlineParser);
                            }

                            ta.i_2 document = (ta.i_2) documentParser.l.b;
                            Iterator postProcessors = ((ArrayList) parserParts.fourth).iterator();
                            if (postProcessors.hasNext()) {
                                postProcessors.next().getClass();
                                throw new ClassCastException();
                            }

                            for (s7.a_2 plugin : (List<s7.a_2>) plugins) {
                                plugin.getClass();
                            }

                            a5.h renderParts = markdownRenderer.b;
                            com.bumptech.glide.h renderProps = new com.bumptech.glide.h(5);
                            com.bumptech.glide.h spanFactories = (com.bumptech.glide.h) renderParts.b;
                            new j1.a_2(24);
                            // MarkdownParts serves as a four-slot visitor here: configuration,
                            // render props, a fresh spannable builder and a read-only view of the
                            // span factories; visitNode walks the whole document into that
                            // builder.
                            s7.h spannableBuilder = new s7.h();
                            Map nodeVisitors = Collections.unmodifiableMap(spanFactories.a);
                            f0.c_2 configuration = (f0.c_2) renderParts.c;
                            MarkdownParts visitor = new MarkdownParts();
                            visitor.first = configuration;
                            visitor.second = renderProps;
                            visitor.third = spannableBuilder;
                            visitor.fourth = nodeVisitors;
                            visitor.visitNode(document);

                            for (s7.a_2 plugin : (List<s7.a_2>) plugins) {
                                plugin.getClass();
                            }

                            s7.h builtText = (s7.h) visitor.third;
                            StringBuilder text = builtText.a;
                            SpannableStringBuilder spannable = new s7.g(text);
                            // Each recorded span is copied onto the new text with start b, end c
                            // and flags d, in the deque's iteration order.
                            for (s7.f_2 span : (ArrayDeque<s7.f_2>) builtText.b) {
                                Object what = span.a;
                                int end = span.c;
                                int flags = span.d;
                                spannable.setSpan(what, span.b, end, flags);
                            }

                            // If rendering produced no text but info had some, the raw info is
                            // shown unstyled instead.
                            if (TextUtils.isEmpty(spannable) && !TextUtils.isEmpty(info)) {
                                spannable = new SpannableStringBuilder(info);
                            }

                            // Plugins' b hooks see the view and spannable before setText, and
                            // their a hooks run after it; an s7.a_2 such as MainTextPlugin in mode
                            // 1 installs its MovementMethod in b.
                            for (s7.a_2 plugin : (List<s7.a_2>) plugins) {
                                plugin.b(bannerText, spannable);
                            }

                            bannerText.setText(spannable, TextView.BufferType.SPANNABLE);

                            for (s7.a_2 plugin : (List<s7.a_2>) plugins) {
                                plugin.a(bannerText);
                            }

                            // The close button shows only when isPossibleClose is true, and its
                            // listener receives the activity and this notice.
                            activity.getBinding().content.bannerClose.setVisibility(notice.isPossibleClose() ? View.VISIBLE : View.GONE);
                            activity.getBinding().content.bannerClose.setOnClickListener(new com.google.android.material.snackbar.a_2(activity, notice, 3));
                            // Clears the source value once the banner is set up; a later null
                            // delivery is ignored by the check above.
                            activity.getViewModel().bannerNotification.setValue(null);
                            return Unit.INSTANCE;
                        }

                        // Feeds the line without its break and moves past it. For "a\r\nb", "a" is
                        // fed, lineStart jumps from 2 to 3 over the '\n', and the tail then feeds
                        // "b".
                        documentParser.i(info.substring(lineStart, lineEnd));
                        lineStart = lineEnd + 1;
                        if (lineStart < info.length() && info.charAt(lineEnd) == '\r' && info.charAt(lineStart) == '\n') {
                            lineEnd += 2;
                            lineStart = lineEnd;
                        }
                    }
                }
                break;
            }
            case 1: {
                final String updateUrl = (String) value;
                // Builds a dialog with the version-update title and tips message, a cancel button
                // and an update-now button in the primary colour, then shows it.
                i5.i_2 dlg = new i5.i_2(activity);
                dlg.k(R.string.label_version_update);
                dlg.g(activity.getString(R.string.label_update_app_tips));
                i5.i_2.d(dlg, R.string.label_cancel, null, null, 14);
                i5.i_2.i(dlg, R.string.label_update_now, new TextColor.IntColor(ContextCompat.getColor(activity, R.color.primary)),
                        new androidx.room.i_2(4), 4);
                dlg.a().show();
                break;
            }
            default: {
                // Unboxing a null Boolean here throws NullPointerException.
                final Boolean show = (Boolean) value;
                if (show) {
                    // getOrCreateBadge reuses an existing badge, so repeated true values keep a
                    // single error-coloured badge on the mine item.
                    BadgeDrawable badge = activity.getBinding().content.bottomNavigation.getOrCreateBadge(R.id.item_mine);
                    badge.setBackgroundColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.error));
                } else {
                    // False removes the badge rather than hiding it.
                    activity.getBinding().content.bottomNavigation.removeBadge(R.id.item_mine);
                }
                break;
            }
        }

        return Unit.INSTANCE;
    }


}
