package app

/** A component, as o/FacadeComponent.java and app/ComponentListener.java name it. */
interface Component

/** What a o/FacadeComponent.java exposes. */
interface Facade
