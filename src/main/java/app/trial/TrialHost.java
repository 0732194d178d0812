package app.trial;

/** The owner of a running VipTrialTimer. */
public interface TrialHost {
}
