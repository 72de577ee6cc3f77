/*
 * Task base fixed to Keys.KEY whose setResult casts any result to ResultStatus, so a value of
 * another type throws ClassCastException.
 */
package unnamed;

abstract class AbstractResultTask extends BaseTask2 {
    public AbstractResultTask(Request request) {
        super(Keys.KEY, request);
    }
    @Override
    public final void setResult(Object result) {
        super.setResultStatus((ResultStatus) result);
    }
}
