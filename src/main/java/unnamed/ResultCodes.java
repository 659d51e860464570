package unnamed;

/** A request that needs no token; also names BaseService's results. */
public abstract class ResultCodes extends BaseService {
}
