package o

enum class NavigationIcon {
    WRAP,
    NO_WRAP
}
