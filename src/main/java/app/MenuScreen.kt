package app

/** A menu screen a MenuHandler shows, draws and updates; no caller reads a member of it. */
interface MenuScreen

/** A change MenuHandler.update applies to a menu screen; no caller reads a member of it. */
interface ScreenUpdate
