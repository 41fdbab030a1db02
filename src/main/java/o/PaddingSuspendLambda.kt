package o

// Builds a suspending task that passes the converted key and options to the given padding.
fun PaddingSuspendLambda(padding: ContentPadding, key: SourceModel, map: SourceOptions): suspend () -> Unit = {
    padding.process(ModelEnvelope(ModelConversions.convertModel(key)), ModelConversions.convertOptions(map))
}
