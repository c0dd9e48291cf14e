package app.ads3;

/**
 * Holds initialize state between resumes, including the name being initialized.
 */
public final class ModuleInitContinuation extends zq.c_2 {
    public final ModuleInitOwner host;
    public int labelBits;
    public String name;
    public Object result;

    public ModuleInitContinuation(ModuleInitOwner moduleInitOwner, zq.c_2 continuation) {
        super(continuation);
        this.host = moduleInitOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume and leaves the stored label intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.initialize(null, null, this);
    }
}
