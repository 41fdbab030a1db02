package o

enum class LineWrapMode {
    WRAP,
    NO_WRAP
}
