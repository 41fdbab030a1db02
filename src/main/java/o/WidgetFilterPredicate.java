package o;

final class WidgetFilterPredicate extends CLObject implements TypedValuesTransitionTypeCC {
        private basicMeasureWidgets target;

        @Override
        public final Object invoke(Object obj) {
            basicMeasureWidgets widgets = (basicMeasureWidgets) obj;
            CLKey.read(widgets, "");
            // Returns false for widgets whose asBinder.read is empty, without comparing against
            // target.
            return !widgets.asBinder.read.isEmpty() && CLKey.RemoteActionCompatParcelizer(widgets.asInterface(), target);
        }

        WidgetFilterPredicate(basicMeasureWidgets widgets) {
            super(1);
            target = widgets;
        }
    }
