/*
 * Collects the library's debug messages and sends them to a list of printers, gated by one mutable
 * level. Each level-specific method checks the level, applies String.format only when arguments
 * are given, and passes the text to emit. emit checks the level again and gives each printer the
 * message prefixed by a caller label. The label comes from scanning the current thread's stack for
 * the first frame after Logger2's own frames and stamping it with the time. Throwable overloads
 * first turn the throwable into stack trace text.
 */
package logging2

import common.Pair
import loglevel.ExternalLogLevel
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * library 에서 수집되는 debug message 수집을 위한 v2 logger
 */
object Logger2 {
    /**
     * Starts with one AndroidLogPrinter; emit sends every message to each entry.
     */
    private val printers: MutableCollection<LogPrinter> = ArrayList<LogPrinter>().apply {
        add(AndroidLogPrinter())
    }
    /**
     * Always true, so every message gets the caller label prefix.
     */
    private val enabled: Boolean = true
    private val defaultTag: LogTag = LogTag.DEFAULT

    /**
     * Frames with these class names are skipped when searching for the caller.
     */
    private val loggerClassNames: Set<String> = setOf(
        Logger2::class.java.name,
    )

    /**
     * default : [LogLevel2.WARN]
     */
    var level: LogLevel2 = LogLevel2.WARN
        set(value) {
            // INTERNAL is stored as VERBOSE, so level never holds INTERNAL.
            field = if (value == LogLevel2.INTERNAL) LogLevel2.VERBOSE else value
        }

    /**
     * SimpleDateFormat is not thread-safe, so buildCallerLabel formats under a lock on this
     * instance.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    fun setLevelFrom(value: ExternalLogLevel) {
        level = LogLevel2.fromExternal(value)
    }
    /**
     * INTERNAL level 로 남기는 로그
     */
    fun internal(msg: String) {
        internal(LogTag.DEFAULT, msg)
    }

    fun internal(
        tag: LogTag,
        msg: String
    ) {
        val level = LogLevel2.INTERNAL
        if (isLoggable(level)) {
            emit(tag.tag, level, msg)
        }
    }

    fun info(tag: String, msg: String?, vararg args: Any) {
        val level = LogLevel2.INFO
        if (isLoggable(level)) {
            var msgData = msg
            if (args.isNotEmpty()) {
                // A null message stays null and is printed as an empty string. Without args the
                // message is used verbatim, so '%' characters are not interpreted.
                msgData = if (msg == null) null else String.format(msg, *args)
            }

            emit(tag, level, msgData)
        }
    }

    fun info(tag: LogTag, msg: String?, vararg args: Any) {
        info(tag.tag, msg, *args)
    }

    /**
     * A message passes when its level's order is at least the current level's order.
     */
    fun isLoggable(logLevel: LogLevel2): Boolean = (logLevel.order >= level.order)

    fun emitLowest(tag: LogTag, vararg logs: Pair<LogLevel2, String>) {
        // Drops pairs that would not pass the level, then emits only the one with the lowest
        // order. If no pair passes, nothing is logged.
        logs.filter { isLoggable(it.first) }.minByOrNull { it.first.order }?.let {
            emit(tag.tag, it.first, it.second)
        }
    }
    private fun emit(tag: String, logLevel: LogLevel2, msg: String?) {
        // Needed because the warn, error and plain debug paths call emit without checking the
        // level first.
        if (!isLoggable(logLevel)) {
            return
        }

        printers.forEach {
            val safeMsg = msg ?: ""
            // callerTag is evaluated inside the loop, so the stack is walked once per printer.
            val message = if (enabled) "${callerTag()} $safeMsg" else safeMsg
            it.print(logLevel, tag, message)
        }
    }

    private fun stackTraceString(throwable: Throwable): String {
        var t: Throwable? = throwable
        while (t != null) {
            // If any throwable in the cause chain is an UnknownHostException, the trace is
            // suppressed and an empty string is returned.
            if (t is UnknownHostException) {
                return ""
            }

            t = t.cause
        }

        val sw = StringWriter()
        val pw = PrintWriter(sw)
        // Prints the full trace, including causes, into the string buffer.
        throwable.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    fun verbose(format: String, vararg args: Any) {
        verbose(defaultTag, format, *args)
    }

    fun verbose(tag: String, format: String, vararg args: Any) {
        val logLevel = LogLevel2.VERBOSE
        if (isLoggable(logLevel)){
            val msg = if (args.isNotEmpty()) String.format(format, *args) else format
            emit(tag, logLevel, msg)
        }
    }

    fun verbose(tag: LogTag, format: String, vararg args: Any) {
        verbose(tag.tag, format, *args)
    }

    fun warn(msg: String?) {
        warn(defaultTag, msg)
    }

    fun warn(tag: String, msg: String?) {
        emit(tag, LogLevel2.WARN, msg)
    }

    fun warn(tag: LogTag, msg: String?) {
        warn(tag.tag, msg)
    }

    private fun callerTag(): String {
        val stack = Thread.currentThread().stackTrace
        return buildCallerLabel(stack).orEmpty()
    }

    fun debug(msg: String?) {
        debug(defaultTag, msg)
    }

    fun debug(msg: String?, vararg args: Any) {
        debug(defaultTag, msg, *args)
    }

    fun debug(throwable: Throwable?) {
        debug(defaultTag, throwable)
    }

    fun dev(format: String, vararg args: Any) {
        dev(defaultTag, format, *args)
    }

    fun dev(throwable: Throwable?) {
        dev(defaultTag, throwable)
    }

    fun dev(tag: String, format: String, vararg args: Any) {
        val level = LogLevel2.DEV
        if (isLoggable(level)) {
            val msg = if (args.isEmpty()) format else String.format(format, *args)
            emit(tag, level, msg)
        }
    }

    fun dev(tag: String, throwable: Throwable?) {
        // The trace text is passed as the format with no args, so any '%' in it is left untouched.
        dev(tag, throwableToString(throwable))
    }

    fun dev(tag: LogTag, format: String, vararg args: Any) {
        dev(tag.tag, format, *args)
    }

    fun dev(tag: LogTag, throwable: Throwable?) {
        dev(tag.tag, throwable)
    }

    fun debug(tag: String, msg: String?) {
        emit(tag, LogLevel2.DEBUG, msg)
    }

    fun debug(tag: String, format: String?, vararg args: Any) {
        val logLevel = LogLevel2.DEBUG
        if (isLoggable(logLevel)) {
            var msg = format
            if (args.isNotEmpty()) {
                msg = if (format == null) null else String.format(format, *args)
            }
            emit(tag, logLevel, msg)
        }
    }

    fun debug(tag: String, throwable: Throwable?) {
        debug(tag, throwableToString(throwable))
    }

    fun debug(tag: LogTag, msg: String?) {
        debug(tag.tag, msg)
    }

    fun debug(tag: LogTag, format: String?, vararg args: Any) {
        debug(tag.tag, format, *args)
    }

    fun debug(tag: LogTag, throwable: Throwable?) {
        debug(tag.tag, throwable)
    }

    fun error(msg: String?) {
        error(defaultTag, msg)
    }

    fun error(throwable: Throwable?) {
        error(defaultTag, throwable)
    }

    fun error(tag: String, msg: String?) {
        emit(tag, LogLevel2.ERROR, msg)
    }

    fun error(tag: String, throwable: Throwable?) {
        error(tag, throwableToString(throwable))
    }

    fun error(tag: LogTag, msg: String?) {
        error(tag.tag, msg)
    }

    fun error(tag: LogTag, throwable: Throwable?) {
        error(tag.tag, throwable)
    }

    private fun buildCallerLabel(elements: Array<StackTraceElement>): String? {
        val loggerClassName = Logger2::class.java.name
        var seenLogger = false
        var lineNumber: StackTraceElement? = null

        // Frames before the first Logger2 frame are ignored, and Logger2 frames and their nested
        // or lambda classes are skipped. For example, with the stack [Thread.getStackTrace,
        // Logger2.callerTag, Logger2.emit, Logger2.debug, ChatClient.send], ChatClient.send is
        // picked.
        for (element in elements) {
            val className = element.className
            if (className.equals(loggerClassName, ignoreCase = true)) {
                seenLogger = true
            }
            if (seenLogger) {
                if (className.startsWith(loggerClassName) || loggerClassNames.contains(className)) {
                    continue
                }
                lineNumber = element
                break
            }
        }

        // If no caller frame is found, callerTag turns this into an empty string, so the message
        // starts with a space.
        if (lineNumber == null) return null

        val className = lineNumber.className
        val methodName = lineNumber.methodName
        val lineNum = lineNumber.lineNumber
        // For example, "net.app.ChatClient" becomes "ChatClient"; a '$' in a nested class name is
        // kept.
        val simpleClassName = className.split(".").last()
        val time = synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) }
        // For example, the result is "[09:15:02.007 ChatClient:send():42]".
        return "[$time $simpleClassName:$methodName():$lineNum]"
    }

    fun trace(msg: String?, vararg args: Any) {
        // Logs at INFO level under the default tag.
        info(defaultTag, msg, *args)
    }

    fun throwableToString(t: Throwable?): String {
        // A null throwable yields an empty string.
        return if (t == null) "" else stackTraceString(t)
    }
}
