package app

// The types of SettingsBundle's fields; nothing reads a member of them, so they carry none.
interface ActivityComponent
interface DialogComponent
interface ResourceSet
interface ScopeProvider<T>
interface CancellableCallback
interface ViewModelExtras
