/*
 * Serves several roles through four untyped fields, and what they hold depends on the constructor
 * used or on later assignment. The roles are a SharedPreferences store, a call dispatcher (type
 * 4), a reference-entry map (default type), a list holder (type 7) and a markdown rendering
 * visitor. Each method casts the fields to the type its role expects, so a method used on an
 * instance built for another role throws at the cast. As a dispatcher, promoteCalls moves waiting
 * calls into the running deque and runs them on a pool it creates on first use, and
 * finishAsyncCall releases a call and promotes again. As a renderer, dispatchVisit and
 * visitChildren walk the node tree while endBlock, ensureTrailingNewline and appendBound shape the
 * TextSink text.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.content.Context
import android.content.SharedPreferences
import cache.CallbackSink
import cache.ReferenceEntry
import cache.RequestKey
import cache.ResponseEnvelope
import com.tencent.bugly.proguard.m0
import config.RenderContext
import http.HttpUtil
import http.NamedThreadFactory
import markdown.MarkdownNode
import okhttp3.internal.connection.f_2
import okhttp3.internal.connection.i_2
import parser.ParserDefaults
import render.NodeRenderer
import render.TextSink
import span.ElementEncoder
import app.aicall.BackgroundTask
import text.TextUtils2
import java.io.InterruptedIOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MineMenuConfig {
    /**
     * Holds the SharedPreferences, the waiting-call deque, an ArrayList, the entry HashMap, or the
     * span argument for appendBound.
     */
    @JvmField
    var prefs: Any? = null

    /**
     * Holds the preference editor (created on the first removal), the running-call deque, an
     * ArrayList, the ReferenceQueue, or the TextSink being written.
     */
    @JvmField
    var editor: Any? = null

    /**
     * Holds the preference file name, the dispatcher pool (null until promoteCalls builds it), an
     * ArrayList, the cleanup executor, or the RenderContext.
     */
    @JvmField
    var prefsName: Any? = null

    /**
     * Holds the Context used to reopen preferences, the i_2 deque, ParserDefaults.DEFAULT, the
     * CallbackSink, or the map from node class to renderer.
     */
    @JvmField
    var context: Any? = null

    /**
     * Stores the four values without casting them, so a value of the wrong type only fails when a
     * method casts it.
     */
    constructor(
        prefsName: Any?,
        prefs: Any?,
        editor: Any?,
        context: Any?,
    ) {
        this.prefsName = prefsName
        this.prefs = prefs
        this.editor = editor
        this.context = context
    }

    /**
     * Returns the stored non-empty string. It falls back to "" when there is no SharedPreferences,
     * when the key is missing, or when the value is empty.
     */
    fun getPreference(key: String): String? {
        val preferences = prefs as SharedPreferences?
        if (preferences != null) {
            val value = preferences.getString(key, "")
            if (!TextUtils2.isEmpty(value)) {
                return value
            }
        }
        return ""
    }

    /**
     * Maps the request to a new ReferenceEntry tied to the queue in editor. An entry it replaces
     * has its resource nulled and its reference cleared, so that entry no longer holds the old
     * value.
     */
    @Synchronized
    fun registerEntry(request: RequestKey, entry: ResponseEnvelope) {
        val value = ReferenceEntry(request, entry, editor as ReferenceQueue<ResponseEnvelope>)
        val previous = (prefs as HashMap<RequestKey, ReferenceEntry>).put(request, value)
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    /**
     * Commits pending removals synchronously. If preferences were open and a Context exists, it
     * then reopens the file by name. editor is not reset, so later removals keep using the same
     * editor.
     */
    fun commitEditor() {
        System.currentTimeMillis()
        (editor as SharedPreferences.Editor?)?.commit()
        if (prefs != null) {
            val appContext = context as Context?
            if (appContext != null) {
                prefs = appContext.getSharedPreferences(prefsName as String?, Context.MODE_PRIVATE)
            }
        }
    }

    /**
     * Ignores empty keys and the key "t". A removal is only queued here and is written when
     * commitEditor runs; with no SharedPreferences there is no editor and the removal is dropped.
     */
    fun removePreference(key: String) {
        if (!TextUtils2.isEmpty(key) && key != "t") {
            if (editor == null) {
                val preferences = prefs as SharedPreferences?
                if (preferences != null) {
                    editor = preferences.edit()
                }
            }
            (editor as SharedPreferences.Editor?)?.remove(key)
        }
    }

    /**
     * When a sibling follows, the text is made to end with a newline and then gets one more, which
     * leaves a blank line. For example, "para" becomes "para\n\n", and "para\n" also becomes
     * "para\n\n".
     */
    fun endBlock(node: MarkdownNode) {
        if (node.next != null) {
            ensureTrailingNewline()
            (editor as TextSink).append('\n')
        }
    }

    /**
     * Cancels every call in all three deques under the instance lock. The calls stay in their
     * deques.
     */
    @Synchronized
    fun cancelAll() {
        for (call in prefs as ArrayDeque<f_2>) {
            call.c.cancel()
        }
        for (call in editor as ArrayDeque<f_2>) {
            call.c.cancel()
        }
        for (call in context as ArrayDeque<i_2>) {
            call.cancel()
        }
    }

    /**
     * Removes the key from the map under the lock. It returns without notifying when the entry is
     * not cacheable or has no resource. Otherwise it wraps the resource in a new ResponseEnvelope
     * and reports it to the CallbackSink outside the lock.
     */
    fun finishEntry(entry: ReferenceEntry) {
        val resource = synchronized(this) {
            (prefs as HashMap<RequestKey, ReferenceEntry>).remove(entry.key)
            if (!entry.isCacheable) return
            entry.resource ?: return
        }
        val envelope = ResponseEnvelope(resource, true, false, entry.key, context as CallbackSink)
        (context as CallbackSink).onReleased(entry.key, envelope)
    }

    /**
     * Adds a newline only to non-empty text that does not already end with one, so empty output
     * never starts with a newline.
     */
    fun ensureTrailingNewline() {
        val sink = editor as TextSink
        val builder = sink.builder
        if (builder.length > 0 && '\n' != builder[builder.length - 1]) {
            sink.append('\n')
        }
    }

    /**
     * Throws AssertionError if the call is not in the deque, for example when it is finished
     * twice. After removing the call it promotes waiting calls so the freed slot can be used.
     */
    fun finishInFlight(deque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!deque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        promoteCalls()
    }

    /**
     * Undoes the increment that promoteCalls made on call.b, then removes the call from the
     * running deque.
     */
    fun finishAsyncCall(call: f_2) {
        call.b.decrementAndGet()
        finishInFlight(editor as ArrayDeque<Any?>, call)
    }

    fun length(): Int {
        return (editor as TextSink).builder.length
    }

    /**
     * Selects calls to start while holding the lock and executes them only after leaving it.
     */
    fun promoteCalls() {
        HttpUtil.EMPTY_BYTE_ARRAY
        val executableCalls = ArrayList<f_2>()

        synchronized(this) {
            val iterator = (prefs as ArrayDeque<f_2>).iterator()
            while (iterator.hasNext()) {
                val call = iterator.next()
                // At most 64 running calls in total and 5 per host.
                if ((editor as ArrayDeque<f_2>).size >= 64) break
                // A call whose count is already 5 stays waiting, and the scan moves on so later
                // calls can still start.
                if (call.b.get() < 5) {
                    iterator.remove()
                    call.b.incrementAndGet()
                    executableCalls.add(call)
                    (editor as ArrayDeque<f_2>).add(call)
                }
            }
            synchronized(this) {
                (editor as ArrayDeque<f_2>).size
                (context as ArrayDeque<i_2>).size
            }
        }

        for (i in 0 until executableCalls.size) {
            val call: f_2 = executableCalls[i]
            val executor = synchronized(this) {
                // The pool is built on first need with 0 core threads, no practical maximum, a
                // 60-second idle timeout and a SynchronousQueue, so each execute either reuses an
                // idle thread or starts a new one.
                if (prefsName == null) {
                    val unit = TimeUnit.SECONDS
                    val workQueue = SynchronousQueue<Runnable>()
                    val name = HttpUtil.CLIENT_NAME + " Dispatcher"
                    val threadFactory = NamedThreadFactory(name, false)
                    prefsName =
                        ThreadPoolExecutor(
                            0,
                            Int.MAX_VALUE,
                            60L,
                            unit,
                            workQueue,
                            threadFactory
                        )
                }
                prefsName as ThreadPoolExecutor
            }
            val realCall = call.c
            realCall.a.a
            HttpUtil.EMPTY_BYTE_ARRAY
            var success = false
            try {
                // If the pool rejects the call, it fails with an InterruptedIOException that wraps
                // the cause and is reported through call.a.g. The finally block then hands it to
                // finishAsyncCall on realCall.a.a.
                executor.execute(call)
                success = true
            } catch (e: RejectedExecutionException) {
                val ioException = InterruptedIOException("executor rejected")
                ioException.initCause(e)
                realCall.l(ioException)
                call.a.g(realCall, ioException)
            } finally {
                if (!success) {
                    realCall.a.a.finishAsyncCall(call)
                }
            }
        }
    }

    /**
     * Looks up an ElementEncoder by the node's exact class, and sets no spans when none is
     * registered. Spans cover originalLength up to the current end only when the text grew. For
     * example, 10 and 25 gives spans over [10, 25), while an unchanged length of 10 sets nothing.
     */
    fun appendBound(node: MarkdownNode, originalLength: Int) {
        val nodeType = node.javaClass
        val config = prefsName as RenderContext
        val factory = (config.spanFactories as com.bumptech.glide.i_2).a[nodeType] as ElementEncoder?
        if (factory != null) {
            val spans = factory.createSpans(config, prefs as com.bumptech.glide.h)
            val sink = editor as TextSink
            val builder = sink.builder
            val length = builder.length
            val currentLength = builder.length
            if (length > originalLength && originalLength >= 0 && length <= currentLength) {
                TextSink.setSpans(sink, spans, originalLength, length)
            }
        }
    }

    /**
     * A renderer registered for the node's exact class handles the node. Any other node just has
     * its children visited in order.
     */
    fun dispatchVisit(node: MarkdownNode) {
        val renderer = (context as Map<Class<*>, NodeRenderer>)[node.javaClass]
        if (renderer != null) {
            renderer.visit(this, node)
            return
        }
        visitChildren(node)
    }

    fun visitChildren(node: MarkdownNode) {
        var child = node.firstChild
        while (child != null) {
            // next is read before accept so the walk goes on even if visiting the child unlinks or
            // moves it.
            val next = child.next
            child.accept(this)
            child = next
        }
    }

    /**
     * Opens the named private preferences at once when a Context is given. With a null Context
     * prefs stays null, so getPreference returns "" and removals are dropped.
     */
    constructor(context: Context?, prefsName: String) {
        this.prefs = null
        this.editor = null
        this.prefsName = prefsName
        this.context = context
        if (context != null) {
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        }
    }

    // Type 4: call queues; type 7: three lists plus defaults; otherwise: weak entry map with a cleanup thread.
    constructor(type: Int) {
        when (type) {
            4 -> {
                prefs = ArrayDeque<f_2>()
                editor = ArrayDeque<f_2>()
                context = ArrayDeque<i_2>()
            }

            7 -> {
                prefsName = ArrayList<Any?>()
                prefs = ArrayList<Any?>()
                editor = ArrayList<Any?>()
                context = ParserDefaults.DEFAULT
            }

            else -> {
                // The single-thread executor starts BackgroundTask during construction and hands
                // it this instance.
                val executor: Executor = Executors.newSingleThreadExecutor(m0(2))
                prefs = HashMap<RequestKey, ReferenceEntry>()
                editor = ReferenceQueue<ResponseEnvelope>()
                prefsName = executor
                executor.execute(BackgroundTask(this, 22))
            }
        }
    }

    /**
     * All four fields start null and must be assigned before any method that casts them is called.
     */
    constructor()
}
