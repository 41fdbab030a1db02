package o

class GuardHolder {
    internal val padding: Guard = Guards.create()
}
