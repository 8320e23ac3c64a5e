package logging2

/**
 * 로깅에 사용될 TAG 타입
 */
enum class LogTag(val tag: String) {
    /**
     * Printers receive the tag string, not the enum name; only DEFAULT differs from its name.
     */
    DEFAULT("SendbirdChat"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER"),
    ;
}
