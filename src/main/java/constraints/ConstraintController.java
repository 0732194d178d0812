/*
 * A subclass judges a work spec with hasConstraint and a tracker value with isConstrained.
 * isConstrained takes Object because the tracker's value type is left open as
 * ConstraintTracker<?>.
 */
package constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

/**
 * Base of the constraint controllers: keeps the tracker whose state it judges. A subclass says
 * whether a work spec has its constraint and whether a tracked state holds the work back.
 */
public abstract class ConstraintController {
    public final ConstraintTracker<?> tracker;

    public ConstraintController(ConstraintTracker<?> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(Object value);
}
