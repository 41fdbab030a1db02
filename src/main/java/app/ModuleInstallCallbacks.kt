package app

import android.os.IInterface

// The binder callbacks ModuleInstallServiceProxy hands to the module-install service; it only writes their binders.
interface ModuleInstallCallback : IInterface
interface ModuleInstallListener : IInterface
interface ModuleInstallResultCallback : IInterface
