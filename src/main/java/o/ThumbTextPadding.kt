package o

class ThumbTextPadding {
    internal val padding: Guard = Guards.create()
}
