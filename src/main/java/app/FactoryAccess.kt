package app

/** Lets o.SettingsManager reach RequestFactory's constructor; the argument is not used. */
class FactoryAccess
