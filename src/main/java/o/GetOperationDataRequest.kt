package o

import core.OperationData as OperationDataResult

/**
 * Reads OperationConfig.current() once, when constructed; input may be null.
 */
class GetOperationDataRequest(input: OperationReplyCallback? = null) : OperationRequest<OperationDataResult>(
    "GetOperationData",
    OperationConfig.current(),
    OperationDataResult.Parser,
    input
)
