package o

/** Makes the actions of type T; Action.describe names its class. */
interface ActionFactory<T>

/** Told about an action. */
interface ActionListener

/** An action's options; Action uses a fresh one when it is given none. */
class ActionOptions

/** The popup Action.newPopup opens. */
class Popup
