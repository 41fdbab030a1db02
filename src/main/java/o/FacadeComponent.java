/*
 * Component that also hands out a Facade and reports whether it is enabled.
 */
package o;

public interface FacadeComponent extends app.Component {

    
    app.Facade getFacade();

    boolean isEnabled();
}
